// Stand-in for YouTubePlayer of the YouTube player library 8.x (not served; a renderer, so nothing is
// played): it keeps the video it is asked to load and whether it is playing, and tells its listeners when
// it is ready.
package com.pierfrancescosoffritti.youtubeplayer.player

class YouTubePlayer internal constructor() {

    private val listeners = LinkedHashSet<AbstractYouTubePlayerListener>()

    /** Id of the last video loaded, null before any. */
    var videoId: String? = null
        private set

    /** Start position (seconds) of the last video loaded. */
    var startSeconds = 0f
        private set

    var isPlaying = false
        private set

    fun addListener(listener: AbstractYouTubePlayerListener): Boolean = listeners.add(listener)

    fun loadVideo(videoId: String, startSeconds: Float) {
        this.videoId = videoId
        this.startSeconds = startSeconds
        isPlaying = true
    }

    fun pause() {
        isPlaying = false
    }

    internal fun notifyReady() {
        listeners.toList().forEach { it.onReady() }
    }

    internal fun release() {
        isPlaying = false
        listeners.clear()
    }
}
