package com.baidu.mapapi.map;

// Stand-in for the Baidu map SDK's Overlay: something added to the map, kept as its options.

public class Overlay {
    final OverlayOptions options;

    Overlay(OverlayOptions options) {
        this.options = options;
    }
}
