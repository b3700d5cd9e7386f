// Stand-in for YouTubePlayerInitListener of the YouTube player library 8.x (not served): given the player
// once the view has made it.
package com.pierfrancescosoffritti.youtubeplayer.player

fun interface YouTubePlayerInitListener {
    fun onInitSuccess(youTubePlayer: YouTubePlayer)
}
