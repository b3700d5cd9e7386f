/*
 * When the YouTube player signals it is ready, asks CategoryFragment to load a fixed video id into
 * that same player.
 */
package com.jalroza.maymayshopbuyer.ui.search

import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer

class CategoryVideoListener(
    private val fragment: CategoryFragment,
    private val youTubePlayer: YouTubePlayer
) :
    AbstractYouTubePlayerListener() {
    override fun onReady() {
        fragment.loadVideo(youTubePlayer, "g-fVx3-SxoA")
    }
}
