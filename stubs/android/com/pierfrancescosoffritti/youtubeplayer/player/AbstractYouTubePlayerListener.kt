// Stand-in for AbstractYouTubePlayerListener of the YouTube player library 8.x (not served): the player's
// listener; onReady is called once the player can take a video.
package com.pierfrancescosoffritti.youtubeplayer.player

abstract class AbstractYouTubePlayerListener {
    open fun onReady() {}
}
