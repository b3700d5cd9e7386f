// Stand-in for OffsetType of com.jama:carouselview (not served); the stand-in's pages always take the full width.
package com.jama.carouselview.enums

enum class OffsetType {
    CENTER
}
