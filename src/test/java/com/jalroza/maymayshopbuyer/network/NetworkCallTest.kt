package com.jalroza.maymayshopbuyer.network

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class NetworkCallTest {

    interface Api {
        @GET("shop/api/Ping")
        fun ping(@Header("X") x: String = ""): Call<Map<String, String>>
    }

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val auth = exchange.requestHeaders.getFirst("Authorization")
            val (code, body) = if (auth == "Bearer t1") 200 to """{"message":"pong"}""" else 401 to """{"message":"Unauthorized user"}"""
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    private fun call(token: String?): Resource<Map<String, String>> {
        System.setProperty("maymayshop.api", "http://127.0.0.1:${server.address.port}/")
        val api = RequestBuilder.createService(Api::class.java, "https://api.example/shop/api/".replace("shop/api/", ""),
            RuntimeEnvironment.getApplication(), token)
        val live = NetworkCall<Map<String, String>>().makeCall(api.ping())
        assertEquals(Resource.Status.LOADING, live.value!!.status)
        val end = System.currentTimeMillis() + 10000
        while (live.value!!.status == Resource.Status.LOADING && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return live.value!!
    }

    @Test
    fun tokenGoesAsBearerAndServerMessageComesBackOnError() {
        assertEquals("pong", call("t1").data!!["message"])
        val denied = call(null)
        assertEquals(Resource.Status.ERROR, denied.status)
        assertEquals("Unauthorized user", denied.errorMsg)
    }
}
