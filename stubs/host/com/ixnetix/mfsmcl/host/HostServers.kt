package com.ixnetix.mfsmcl.host

import com.ixnetix.mfsmcl.net.StandInBaiduServer
import com.ixnetix.mfsmcl.net.StandInUserServer

/** Starts the stand-in servers on this machine; each points the app's client at itself. */
object HostServers {
    fun start() {
        StandInBaiduServer.start()
        StandInUserServer.start()
    }
}
