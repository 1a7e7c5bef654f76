package com.mz.magnifier

import com.sun.net.httpserver.HttpServer
import org.junit.AfterClass
import org.junit.BeforeClass
import stubserver.StubServer

/**
 * Starts the stub server (stubs/stubserver) before the app is created and points the app's HTTP
 * at it through the JVM's proxy settings, as the README's start command does.
 */
abstract class StubServerTest {
    companion object {
        private var server: HttpServer? = null

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(0)
            System.setProperty("http.proxyHost", "127.0.0.1")
            System.setProperty("http.proxyPort", server!!.address.port.toString())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server?.stop(0)
        }
    }
}
