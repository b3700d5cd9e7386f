// Stand-in for YouTubePlayer of the YouTube player library 8.x (not served; a renderer, so nothing is
// played): it tells its listeners when it is ready and takes the video it is asked to load or pause.
package com.pierfrancescosoffritti.youtubeplayer.player

class YouTubePlayer internal constructor() {

    private val listeners = LinkedHashSet<AbstractYouTubePlayerListener>()

    fun addListener(listener: AbstractYouTubePlayerListener): Boolean = listeners.add(listener)

    /**
     * Does nothing here; the library's player loads the video and starts playing it from
     * startSeconds.
     */
    fun loadVideo(videoId: String, startSeconds: Float) {
    }

    fun pause() {
    }

    internal fun notifyReady() {
        listeners.toList().forEach { it.onReady() }
    }

    internal fun release() {
        listeners.clear()
    }
}
