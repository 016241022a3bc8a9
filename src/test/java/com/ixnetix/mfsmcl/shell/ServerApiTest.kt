package com.ixnetix.mfsmcl.shell

import android.os.Looper
import com.ixnetix.mfsmcl.net.ServerApi
import com.ixnetix.mfsmcl.net.StandInUserServer
import com.ixnetix.mfsmcl.net.interceptors.OnResponseListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The user-info refresh that follows a sign-in before paying: its answers and its errors. */
@RunWith(RobolectricTestRunner::class)
class ServerApiTest {
    /**
     * Waits up to 5 s, idling the main looper every 20 ms so that anything queued there, such as a
     * callback, runs. An error becomes its code and message, like "401 " followed by the message,
     * and a success becomes its toString. No answer in time returns an empty string.
     */
    private fun flush(userId: String?): String {
        var answer = ""
        ServerApi.flushUserInfo(userId, object : OnResponseListener {
            override fun onError(code: String, message: String, data: String) { answer = "$code $message" }
            override fun onSuccess(o: Any) { answer = o.toString() }
        })
        val end = System.currentTimeMillis() + 5000
        while (answer.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return answer
    }

    @Test
    fun answersFromTheServerAndErrors() {
        ServerApi.baseUrl = null
        assertEquals("-1 服务器地址未设置", flush("phone_1"))
        val server = StandInUserServer.start()
        try {
            val user = flush("phone_1")
            assertTrue(user, user.contains("\"userId\":\"phone_1\"") && user.contains("\"vip\":false"))
            assertEquals("401 未登录", flush(null))
        } finally {
            server.stop()
        }
        assertTrue(flush("phone_1").startsWith("-1 "))
    }
}
