/*
 * A line chart row for the statistics list, using the line row layout, row type and data.
 */
package com.drarerix.dreams.sleep.fallasleep.data

import android.content.Context
import com.github.mikephil.charting.data.LineData
import com.drarerix.dreams.sleep.fallasleep.R

class LineChartItem(chartData: LineData, context: Context) :
    ChartItem(context, TYPE_LINECHART, R.layout.list_item_linechart, chartData)
