/*
 * Wraps one MediaPlayer for a raw audio resource: play creates and starts it, and the other
 * methods act on it only while it exists.
 */
package com.drarerix.dreams.sleep.fallasleep.util

import android.content.Context
import android.media.MediaPlayer
import com.blankj.utilcode.util.LogUtils

class AudioUtils(private val context: Context) {
    private var mediaPlayer: MediaPlayer? = null
    private var maxDuration: Int = 0

    fun play(id: Int) {
        // create returns null if the resource can't be prepared, so every later safe call does
        // nothing.
        mediaPlayer = MediaPlayer.create(context, id)
        // create has already prepared the player, so it starts here.
        mediaPlayer?.let { mp ->
            mp.start()
            maxDuration = mp.duration
            LogUtils.e("音频总时长：$maxDuration")
        }
        // At the first end of playback the player restarts and turns on looping, so later passes
        // repeat without further completion callbacks.
        mediaPlayer?.setOnCompletionListener {
            it.start()
            it.isLooping = true
        }
    }

    fun seekTo(milliseconds: Int) {
        mediaPlayer?.seekTo(milliseconds)
    }

    fun pause() {
        mediaPlayer?.pause()
    }

    fun resume() {
        mediaPlayer?.start()
    }

    fun release() {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
