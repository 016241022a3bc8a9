package com.google.ar.core.exceptions;

// Stand-in for ARCore's UnavailableSdkTooOldException: a cause for which no AR session can start.

public class UnavailableSdkTooOldException extends UnavailableException {
    public UnavailableSdkTooOldException() {
        super();
    }
}
