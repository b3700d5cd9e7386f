/*
 * Turns a Retrofit Call into LiveData of Resource: LOADING at once, then one SUCCESS or ERROR when
 * the request ends. The error text comes from the JSON message field of the error body, or else
 * the HTTP reason phrase. When no response arrives, it is the exception message.
 */
package com.jalroza.maymayshopbuyer.network

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonParser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetworkCall<T> {

    fun makeCall(call: Call<T>): MutableLiveData<Resource<T>> {
        val result = MutableLiveData<Resource<T>>()
        // This is set synchronously through value, so makeCall must run on the main thread. The
        // callbacks use postValue, which works from any thread.
        result.value = Resource(Resource.Status.LOADING, null, null)
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                if (response.isSuccessful) {
                    result.postValue(Resource(Resource.Status.SUCCESS, response.body(), null))
                } else {
                    result.postValue(Resource(Resource.Status.ERROR, null, errorMessage(response)))
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                result.postValue(Resource(Resource.Status.ERROR, null, t.message))
            }
        })
        return result
    }

    private fun errorMessage(response: Response<T>): String {
        // The error body can be read only once. Any failure while parsing it, including a null
        // body, a non-object or a missing message, falls back to response.message().
        val body = response.errorBody()?.string()
        return try {
            JsonParser.parseString(body).asJsonObject.get("message").asString
        } catch (e: Exception) {
            response.message()
        }
    }
}
