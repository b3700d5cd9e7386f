// Stand-in for IndicatorAnimationType of com.jama:carouselview (not served); the stand-in draws no indicator.
package com.jama.carouselview.enums

enum class IndicatorAnimationType {
    THIN_WORM
}
