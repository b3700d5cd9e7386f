/*
 * Describes one icon entry; the nullable fields default to null and isSelected starts false.
 */
package com.jalroza.maymayshopbuyer.model.response

data class SelectIconVO(var iconId: Int? = null,
                        var iconImage: Int? = null,
                        var iconText: String? = null,
                        var isSelected: Boolean = false)
