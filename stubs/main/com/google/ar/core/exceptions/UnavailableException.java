package com.google.ar.core.exceptions;

// Stand-in for ARCore's UnavailableException: the base of the reasons an AR session can't start.

public class UnavailableException extends Exception {
    public UnavailableException() {
        super();
    }
}
