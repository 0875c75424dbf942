/*
 * Stand-in for the MPAndroidChart library, which no registry here serves: the chart entries.
 */
package com.github.mikephil.charting.data

open class Entry(val x: Float, val y: Float)

class BarEntry(x: Float, y: Float) : Entry(x, y)

/** A pie slice: its value and its label. */
class PieEntry(value: Float, val label: String) : Entry(0f, value) {
    val value get() = y
}
