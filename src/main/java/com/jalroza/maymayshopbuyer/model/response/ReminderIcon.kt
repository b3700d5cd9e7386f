/*
 * Wraps a single icon URL string, empty by default.
 */
package com.jalroza.maymayshopbuyer.model.response

data class ReminderIcon(var url: String = "")
