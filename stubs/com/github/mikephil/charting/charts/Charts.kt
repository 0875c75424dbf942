/*
 * Stand-in for the MPAndroidChart library, which no registry here serves: the three chart views,
 * each drawing the data that it is given plainly from its entries, colours and sizes.
 */
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.utils.Utils

/**
 * Extends View, with no legend, axes or description; MPAndroidChart's Chart is a ViewGroup.
 */
abstract class Chart<T : Any>(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var data: T? = null
        set(value) {
            field = value
            // Setting data redraws here; in MPAndroidChart, setData does not redraw, and callers
            // call invalidate().
            invalidate()
        }
    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    protected val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textAlign = Paint.Align.CENTER
        textSize = Utils.convertDpToPixel(10f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no data this stub draws nothing, where MPAndroidChart draws its no-data text.
        data?.let { draw(canvas, it) }
    }

    protected abstract fun draw(canvas: Canvas, data: T)
}

/** Scales entries into the view: x from the first to the last entry, half a unit each side; y from 0. */
private class Axes(entries: List<Entry>, private val view: View) {
    private val minX = (entries.minOfOrNull { it.x } ?: 0f) - 0.5f
    private val rangeX = (entries.maxOfOrNull { it.x } ?: 0f) + 0.5f - minX
    private val maxY = (entries.maxOfOrNull { it.y } ?: 0f).coerceAtLeast(1f)

    fun x(value: Float) = (value - minX) / rangeX * view.width

    fun y(value: Float) = view.height - value / maxY * view.height
}

class BarChart(context: Context, attrs: AttributeSet?) : Chart<BarData>(context, attrs) {
    override fun draw(canvas: Canvas, data: BarData) {
        val set = data.dataSet
        val axes = Axes(set.entries, this)
        val half = data.getBarWidth() / 2
        set.entries.forEachIndexed { i, e ->
            val bar = RectF(axes.x(e.x - half), axes.y(e.y), axes.x(e.x + half), height.toFloat())
            paint.color = set.getColor(i)
            canvas.drawRect(bar, paint)
            if (set.isDrawValuesEnabled()) canvas.drawText("${e.y}", bar.centerX(), bar.top, textPaint)
        }
    }
}

class LineChart(context: Context, attrs: AttributeSet?) : Chart<LineData>(context, attrs) {

    override fun draw(canvas: Canvas, data: LineData) {
        val axes = Axes(data.dataSets.flatMap { it.entries }, this)
        for (set in data.dataSets) {
            val points = set.entries.map { axes.x(it.x) to axes.y(it.y) }
            if (points.isEmpty()) continue
            val line = Path().apply {
                moveTo(points[0].first, points[0].second)
                points.drop(1).forEach { lineTo(it.first, it.second) }
            }
            if (set.isDrawFilledEnabled()) {
                val fill = Path(line).apply {
                    lineTo(points.last().first, height.toFloat())
                    lineTo(points[0].first, height.toFloat())
                    close()
                }
                paint.style = Paint.Style.FILL
                paint.color = set.getColor(0)
                // Fills with the line colour at a fixed alpha of 85, ignoring the set's fill
                // colour and fill alpha, which MPAndroidChart uses.
                paint.alpha = 85
                canvas.drawPath(fill, paint)
            }
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = Utils.convertDpToPixel(set.lineWidth)
            paint.color = set.getColor(0)
            canvas.drawPath(line, paint)
            paint.style = Paint.Style.FILL
            val radius = Utils.convertDpToPixel(set.circleRadius)
            points.forEachIndexed { i, (x, y) ->
                paint.color = set.circleColors[i % set.circleColors.size]
                canvas.drawCircle(x, y, radius, paint)
                paint.color = set.circleHoleColor
                canvas.drawCircle(x, y, radius / 2, paint)
                if (set.isDrawValuesEnabled()) canvas.drawText("${set.entries[i].y}", x, y - radius, textPaint)
            }
        }
    }
}

/**
 * Draws a full pie, where MPAndroidChart's PieChart draws a centre hole by default.
 */
class PieChart(context: Context, attrs: AttributeSet?) : Chart<PieData>(context, attrs) {

    override fun draw(canvas: Canvas, data: PieData) {
        val set = data.dataSet
        val total = set.entries.sumOf { it.value.toDouble() }.toFloat()
        if (total <= 0f) return
        val radius = minOf(width, height) / 2f
        val oval = RectF(width / 2f - radius, height / 2f - radius, width / 2f + radius, height / 2f + radius)
        // The space between slices, turned from dp at the rim into degrees.
        val gap = Math.toDegrees((Utils.convertDpToPixel(set.sliceSpace) / radius).toDouble()).toFloat()
        var start = -90f
        set.entries.forEachIndexed { i, e ->
            val sweep = e.value / total * 360f
            paint.color = set.getColor(i)
            canvas.drawArc(oval, start + gap / 2, (sweep - gap).coerceAtLeast(0f), true, paint)
            val middle = Math.toRadians((start + sweep / 2).toDouble())
            val labelX = oval.centerX() + radius * 0.65f * Math.cos(middle).toFloat()
            val labelY = oval.centerY() + radius * 0.65f * Math.sin(middle).toFloat()
            canvas.drawText(if (set.isDrawValuesEnabled()) "${e.label} ${e.value}" else e.label, labelX, labelY, textPaint)
            start += sweep
        }
    }
}
