package com.jalroza.maymayshopbuyer.util

class HtmlHelper {

    // true when the text holds an HTML tag or entity
    fun isHtml(s: String?): Boolean {
        return s != null && Regex("<\\s*/?\\s*[a-zA-Z][^>]*>|&[a-zA-Z]+;|&#\\d+;").containsMatchIn(s)
    }
}
