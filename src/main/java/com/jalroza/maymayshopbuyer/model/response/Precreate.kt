/*
 * Wraps exactly one Response object, which PostOrderResponse nests under its precreate field.
 */
package com.jalroza.maymayshopbuyer.model.response

data class Precreate(
    val response: Response
)
