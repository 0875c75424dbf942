/*
 * Stand-in for the MPAndroidChart library, which no registry here serves: what a line chart reads
 * of a line data set.
 */
package com.github.mikephil.charting.interfaces.datasets

import com.github.mikephil.charting.data.Entry

interface ILineDataSet {
    val entries: List<Entry>
    val lineWidth: Float
    val circleRadius: Float
    val circleHoleColor: Int
    val circleColors: List<Int>

    fun getColor(index: Int): Int

    fun isDrawValuesEnabled(): Boolean

    fun isDrawFilledEnabled(): Boolean
}
