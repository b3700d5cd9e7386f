/*
 * Builds a Retrofit service that converts JSON with Gson, using a new OkHttp client on each call.
 * When a token is given, every request gets a Bearer Authorization header. A system property can
 * swap the default host inside the base URL.
 */
package com.jalroza.maymayshopbuyer.network

import android.content.Context
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RequestBuilder {

    // The setting: -Dmaymayshop.api=http://127.0.0.1:PORT/ points the app's https://api.example/ host at that server.
    private const val API_HOST = "https://api.example/"

    fun <S> createService(serviceClass: Class<S>, baseUrl: String, context: Context, token: String? = null): S {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                // A null or empty token adds no header, so unauthenticated services simply pass no
                // token.
                if (!token.isNullOrEmpty()) request.addHeader("Authorization", "Bearer $token")
                chain.proceed(request.build())
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl.replace(API_HOST, System.getProperty("maymayshop.api") ?: API_HOST))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(serviceClass)
    }
}
