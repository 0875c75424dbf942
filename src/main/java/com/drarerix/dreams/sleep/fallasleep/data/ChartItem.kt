package com.drarerix.dreams.sleep.fallasleep.data

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.mikephil.charting.charts.Chart
import com.drarerix.dreams.sleep.fallasleep.R
import com.drarerix.dreams.sleep.fallasleep.views.activitys.SweetStaticActivity

/**
 * One row of the statistics list: its layout holds the chart (R.id.chart) that shows chartData and
 * a "more" view (R.id.more) whose click goes to the listener.
 */
abstract class ChartItem(
    private val context: Context,
    val itemType: Int,
    private val layoutId: Int,
    private val chartData: Any
) {

    companion object {
        const val TYPE_BARCHART = 0
        const val TYPE_LINECHART = 1
        const val TYPE_PIECHART = 2
    }

    private var chartMoreListener: SweetStaticActivity.OnChartMoreListener? = null

    fun setChartMoreListener(listener: SweetStaticActivity.OnChartMoreListener) {
        chartMoreListener = listener
    }

    fun getView(convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(layoutId, parent, false)
        view.findViewById<Chart<Any>>(R.id.chart).data = chartData
        view.findViewById<View>(R.id.more).setOnClickListener { chartMoreListener?.onMore() }
        return view
    }
}
