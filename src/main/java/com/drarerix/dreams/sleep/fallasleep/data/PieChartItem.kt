/*
 * A pie chart row for the statistics list, using the pie row layout, row type and data.
 */
package com.drarerix.dreams.sleep.fallasleep.data

import android.content.Context
import com.github.mikephil.charting.data.PieData
import com.drarerix.dreams.sleep.fallasleep.R

class PieChartItem(chartData: PieData, context: Context) :
    ChartItem(context, TYPE_PIECHART, R.layout.list_item_piechart, chartData)
