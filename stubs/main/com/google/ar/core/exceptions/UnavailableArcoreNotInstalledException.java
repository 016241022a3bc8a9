package com.google.ar.core.exceptions;

// Stand-in for ARCore's UnavailableArcoreNotInstalledException: a cause for which no AR session can start.

public class UnavailableArcoreNotInstalledException extends UnavailableException {
    public UnavailableArcoreNotInstalledException() {
        super();
    }
}
