/*
 * Holds a payment reply's message, transaction id and waveUrl, all required strings.
 */
package com.jalroza.maymayshopbuyer.model.response

data class WavePayResponse(
    val message: String,
    val transaction_id: String,
    val waveUrl: String
)
