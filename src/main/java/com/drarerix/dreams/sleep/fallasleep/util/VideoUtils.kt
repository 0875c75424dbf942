/*
 * Drives one VideoView: playVideo streams a raw resource by id, restarts it whenever it completes,
 * clears the view's background once the first frame renders and can mute it, while the other
 * methods pause, resume or stop that same view.
 */
package com.drarerix.dreams.sleep.fallasleep.util

import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.widget.VideoView

class VideoUtils(private val videoView: VideoView){
    fun playVideo(id: Int,isMute:Boolean){
        val uri = Uri.parse("android.resource://" + videoView.context.packageName + "/" + id);
        videoView.setVideoURI(uri)
        videoView.start()

        videoView.setOnPreparedListener {
            it.isLooping = true
        }

        videoView.setOnCompletionListener {
            videoView.start()
        }

        // Replaces the looping listener above
        videoView.setOnPreparedListener {
            it.setOnInfoListener{ player, what ,extra->
                if(what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START){
                    videoView.setBackgroundColor(Color.TRANSPARENT)
                }
                true
            }

            if(isMute){
                it.setVolume(0f, 0f)
            }
        }

    }

    fun pauseVideo(){
        videoView.pause()
    }

    fun resumeVideo(){
        videoView.start()
    }

    fun release(){
        videoView.stopPlayback()
    }

}
