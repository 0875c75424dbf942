/*
 * Checks the statistics screen: how many rows of which chart type its list holds, a pie row's
 * slices, the more button's purchase attempt, closing on subscribe, and the weekday and date
 * labels from MyUtils.getOldDate.
 */
package com.drarerix.dreams.sleep.fallasleep

import android.view.View
import android.widget.ListView
import com.drarerix.dreams.sleep.fallasleep.util.MyUtils
import com.drarerix.dreams.sleep.fallasleep.views.activitys.SweetStaticActivity
import com.github.mikephil.charting.charts.PieChart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class StatisticsTest : AppTest() {

    @Test
    fun twentyFourChartRowsAndMoreStartsAPurchase() {
        val statistics = start<SweetStaticActivity>().get()
        val list = statistics.findViewById<ListView>(R.id.chart_list_View)
        assertEquals(24, list.adapter.count)
        // Row types follow the ChartItem constants (0 bar, 1 line, 2 pie), so the first eight rows
        // run bar, line, pie, bar, bar, line, pie, bar.
        assertEquals(listOf(0, 1, 2, 0, 0, 1, 2, 0), (0..7).map { list.adapter.getItemViewType(it) })
        // With no recycled view, getView inflates the row; row 2 is the pie, with seven slices.
        val pieRow = list.adapter.getView(2, null, list)
        assertEquals(7, pieRow.findViewById<PieChart>(R.id.chart).data!!.dataSet.entries.size)
        assertEquals(View.VISIBLE, statistics.findViewById<View>(R.id.ll_free).visibility)
        // The more view goes through the chart-more listener to a purchase attempt, as the toast
        // shows.
        pieRow.click(R.id.more)
        assertEquals("Billing service did not connected.", toast())
    }

    @Test
    fun subscribingClosesTheStatistics() {
        val statistics = start<SweetStaticActivity>().get()
        statistics.onSubscribe(0)
        assertTrue(statistics.isFinishing)
    }

    /** Over a year of days, so some fall in a year whose weekdays differ from 1970's. */
    @Test
    fun oldDateKeepsTheYearForItsWeekday() {
        // Days 0 to 366 from today; each label must be the US weekday abbreviation, a newline,
        // then MM/dd.
        for (day in 0..366) {
            val date = Calendar.getInstance().apply { add(Calendar.DATE, day) }.time
            val expected = SimpleDateFormat("EEE", Locale.US).format(date) + "\n" + SimpleDateFormat("MM/dd").format(date)
            assertEquals(expected, MyUtils.getOldDate(day))
        }
    }
}
