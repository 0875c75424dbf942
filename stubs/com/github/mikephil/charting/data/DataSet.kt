/*
 * Stand-in for the MPAndroidChart library, which no registry here serves: the data sets, each a
 * list of entries with the colours and sizes that a chart draws them in.
 */
package com.github.mikephil.charting.data

import android.graphics.Color
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

abstract class DataSet<T : Entry>(val entries: List<T>, val label: String) {
    /** Entry i is drawn in colors[i % colors.size]. */
    var colors: MutableList<Int> = mutableListOf(Color.rgb(140, 234, 255))
    private var drawValues = true

    fun setColor(color: Int) {
        colors = mutableListOf(color)
    }

    fun setColors(vararg colors: Int) {
        this.colors = colors.toMutableList()
    }

    fun setDrawValues(enabled: Boolean) {
        drawValues = enabled
    }

    fun isDrawValuesEnabled() = drawValues

    fun getColor(index: Int) = colors[index % colors.size]
}

class LineDataSet(entries: List<Entry>, label: String) : DataSet<Entry>(entries, label),
    ILineDataSet {
    /** In dp, as circleRadius. */
    override var lineWidth = 1f
    override var circleRadius = 4f
    override var circleHoleColor = Color.WHITE
    override var circleColors: MutableList<Int> = mutableListOf(Color.rgb(140, 234, 255))
    private var drawFilled = false

    fun setCircleColor(color: Int) {
        circleColors = mutableListOf(color)
    }

    fun setDrawFilled(filled: Boolean) {
        drawFilled = filled
    }

    override fun isDrawFilledEnabled() = drawFilled
}

class BarDataSet(entries: List<BarEntry>, label: String) : DataSet<BarEntry>(entries, label) {
    /** Highlight settings that the app passes on; this stand-in highlights no bar. */
    var highLightAlpha = 120
    var isHighlightEnabled = true
}

class PieDataSet(entries: List<PieEntry>, label: String) : DataSet<PieEntry>(entries, label) {
    /** Space between the slices, in dp. */
    var sliceSpace = 0f
}
