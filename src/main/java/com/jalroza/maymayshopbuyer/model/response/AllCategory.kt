/*
 * Wraps a list of MainCategory values in one read-only holder.
 */
package com.jalroza.maymayshopbuyer.model.response

data class AllCategory(
    val mainCategory: List<MainCategory>
)
