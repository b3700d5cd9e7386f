/*
 * Gives a named type to a plain list of related-tag product items, so the list itself is the
 * response.
 */
package com.jalroza.maymayshopbuyer.model.response

class ProductListByRelatedTagResponse : ArrayList<ProductListByRelatedTagResponseItem>()
