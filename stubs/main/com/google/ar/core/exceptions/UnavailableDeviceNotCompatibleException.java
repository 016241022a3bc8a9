package com.google.ar.core.exceptions;

// Stand-in for ARCore's UnavailableDeviceNotCompatibleException: a cause for which no AR session can start.

public class UnavailableDeviceNotCompatibleException extends UnavailableException {
    public UnavailableDeviceNotCompatibleException() {
        super();
    }
}
