/*
 * Builds a YouTube player view in code and waits for the player to be ready. It then loads, from
 * second 0, the video whose id getYouTubeId cuts out of the "url" extra.
 */
package com.jalroza.maymayshopbuyer.ui.productdetail

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jalroza.maymayshopbuyer.util.getDefaultThemeNoActionBar
import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView
import java.util.regex.Pattern

// Plays the YouTube video of the "url" extra
class VideoPlayerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getDefaultThemeNoActionBar(this)

        val url = intent.getStringExtra("url").toString()

        val youTubePlayerView = YouTubePlayerView(this)
        setContentView(youTubePlayerView)
        // Registered as a lifecycle observer so that the player view receives the activity's
        // lifecycle events.
        lifecycle.addObserver(youTubePlayerView)
        youTubePlayerView.initialize({ initializedYouTubePlayer ->
            initializedYouTubePlayer.addListener(object : AbstractYouTubePlayerListener() {
                override fun onReady() {
                    initializedYouTubePlayer.loadVideo(getYouTubeId(url), 0f)
                }
            })
        }, true)
    }

    private fun getYouTubeId(youTubeUrl: String): String {
        val pattern =
            "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*"
        val compiledPattern = Pattern.compile(pattern)
        val matcher = compiledPattern.matcher(youTubeUrl)
        return if (matcher.find()) {
            matcher.group()
        } else "error"
    }
}
