package com.google.ar.core.exceptions;

// Stand-in for ARCore's UnavailableApkTooOldException: a cause for which no AR session can start.

public class UnavailableApkTooOldException extends UnavailableException {
    public UnavailableApkTooOldException() {
        super();
    }
}
