/*
 * Stand-in for the MPAndroidChart library, which no registry here serves: a palette of soft
 * colours for data sets.
 */
package com.github.mikephil.charting.utils

import android.graphics.Color

object ColorTemplate {
    @JvmField
    val VORDIPLOM_COLORS = intArrayOf(
        Color.rgb(250, 170, 160), Color.rgb(160, 210, 250), Color.rgb(250, 230, 150),
        Color.rgb(170, 230, 180), Color.rgb(210, 180, 250)
    )
}
