// Stand-in for YouTubePlayerView of the YouTube player library 8.x (com.pierfrancescosoffritti.youtubeplayer,
// not served; a renderer, so nothing is played): initialize() makes the view's YouTubePlayer, hands it to the
// init listener and then reports onReady to the player's listeners, both on the main looper. As a lifecycle
// observer it releases the player on ON_DESTROY.
package com.pierfrancescosoffritti.youtubeplayer.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class YouTubePlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleEventObserver {

    private val mainHandler = Handler(Looper.getMainLooper())

    /** The player made by initialize(), null before it and after release(). */
    var player: YouTubePlayer? = null
        private set

    /** handleNetworkEvents is accepted and ignored: the stand-in does not reach the network. */
    fun initialize(initListener: YouTubePlayerInitListener, handleNetworkEvents: Boolean) {
        val youTubePlayer = player ?: YouTubePlayer().also { player = it }
        mainHandler.post {
            if (player === youTubePlayer) {
                initListener.onInitSuccess(youTubePlayer)
                youTubePlayer.notifyReady()
            }
        }
    }

    private fun release() {
        player?.release()
        player = null
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) release()
    }
}
