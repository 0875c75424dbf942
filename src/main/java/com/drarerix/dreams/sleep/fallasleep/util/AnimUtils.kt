/*
 * Provides small stateless view animations. Two of them use ValueAnimator update listeners that
 * write alpha or translationX on each frame, and the third scales the view on touch through
 * ViewPropertyAnimator. Each helper starts its animation at once, and no animator is kept or
 * cancelled.
 */
package com.drarerix.dreams.sleep.fallasleep.util

import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View

class AnimUtils {

    companion object {
        /**
         * 淡入
         */
        fun fadeIn(
            view: View, duration: Long
        ) {
            // Alpha is zero before the first frame, so the view doesn't flash at full opacity
            // before the fade starts.
            view.alpha = 0f
            val anim = ValueAnimator.ofFloat(0f, 1f).setDuration(duration)
            anim.addUpdateListener {
                val currentValue = it.animatedValue as Float
                view.alpha = currentValue
            }
            anim.start()
        }

        /**
         * 水平移动动画
         */
        fun translateX(
            view: View, startValue: Float, endValue: Float, duration: Long
        ) {
            view.translationX = -endValue
            // Translation is in pixels: for example, 0 to 200 slides the view 200 px to the right
            // over the given duration.
            val anim = ValueAnimator.ofFloat(startValue, endValue)
            anim.duration = duration
            anim.addUpdateListener {
                val currentValue = it.animatedValue as Float
                view.translationX = currentValue
            }
            anim.start()
        }

        /**
         * Scales the view down while it is pressed and back on release. The touch is not consumed,
         * so the view still gets its click.
         */
        fun clickScale(view: View) {
            // A view keeps only one touch listener, so this replaces any listener set earlier.
            view.setOnTouchListener { v, event ->
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> v.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100).start()
                    // CANCEL also restores the scale when a parent takes over the gesture, such as
                    // when a list scrolls.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                        v.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
                }
                false
            }
        }
    }
}
