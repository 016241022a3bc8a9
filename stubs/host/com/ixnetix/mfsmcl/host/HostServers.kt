package com.ixnetix.mfsmcl.host

/** Starts the stand-in servers on this machine and points the app's clients at them. */
object HostServers {
    fun start() {
    }
}
