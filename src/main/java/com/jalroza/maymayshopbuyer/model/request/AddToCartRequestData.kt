package com.jalroza.maymayshopbuyer.model.request

/**
 * The request class of add to cart.
 */
data class AddToCartRequestData(
  /**
   * ID of product that user added to cart.
   */
  var productId: Int = 0,
  /**
   * The quantity of the product.
   */
  var qty: Int = 0,
  /**
   * ID of sku that user added to cart.
   */
  var skuId: Int = 0
)
