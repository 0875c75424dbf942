/*
 * Stand-in for the MPAndroidChart library, which no registry here serves: the data that a chart
 * is given.
 */
package com.github.mikephil.charting.data

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

class LineData(val dataSets: List<ILineDataSet>)

class BarData(val dataSet: BarDataSet) {
    /** In x units: bars one unit apart with width 0.6 leave gaps of 0.4. */
    private var barWidth = 0.85f

    fun setBarWidth(width: Float) {
        barWidth = width
    }

    fun getBarWidth() = barWidth
}

class PieData(val dataSet: PieDataSet)
