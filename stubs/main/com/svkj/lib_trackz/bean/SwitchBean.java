package com.svkj.lib_trackz.bean;

/** Stand-in for the maker's tracking library (lib_trackz): one ad slot switch (slot key, value). */
public class SwitchBean {
    public String fieldKey;
    public String fieldValue;

    public SwitchBean(String fieldKey, String fieldValue) {
        this.fieldKey = fieldKey;
        this.fieldValue = fieldValue;
    }
}
