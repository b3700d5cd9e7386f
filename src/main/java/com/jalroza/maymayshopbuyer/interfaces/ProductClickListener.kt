/*
 * A one-method callback that passes a clicked product's Int id to its implementer.
 */
package com.jalroza.maymayshopbuyer.interfaces

interface ProductClickListener {
    fun onItemClick(productId: Int)
}
