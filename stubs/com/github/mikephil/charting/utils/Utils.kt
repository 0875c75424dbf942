/*
 * Stand-in for the MPAndroidChart library, which no registry here serves: the display metrics
 * that the charts turn their dp sizes into pixels with.
 */
package com.github.mikephil.charting.utils

import android.content.Context
import android.util.DisplayMetrics

object Utils {
    private var metrics: DisplayMetrics? = null

    fun init(context: Context) {
        metrics = context.resources.displayMetrics
    }

    fun convertDpToPixel(dp: Float): Float = dp * (metrics?.density ?: 1f)
}
