/*
 * A bar chart row for the statistics list, using the bar row layout, row type and data.
 */
package com.drarerix.dreams.sleep.fallasleep.data

import android.content.Context
import com.github.mikephil.charting.data.BarData
import com.drarerix.dreams.sleep.fallasleep.R

class BarChartItem(chartData: BarData, context: Context) :
    ChartItem(context, TYPE_BARCHART, R.layout.list_item_barchart, chartData)
