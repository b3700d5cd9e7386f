// Stand-in for the banner click listener of com.example.moeidbannerlibrary (not served): told the tapped position.
package com.example.moeidbannerlibrary.banner

fun interface OnBannerItemClickListener {
    fun onItemClick(position: Int)
}
