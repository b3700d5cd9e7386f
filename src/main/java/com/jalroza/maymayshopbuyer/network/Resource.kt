/*
 * Result of one request: a status, data when it succeeds and an error message when it fails.
 */
package com.jalroza.maymayshopbuyer.network

data class Resource<out T>(val status: Status, val data: T?, val errorMsg: String?) {

    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }
}
