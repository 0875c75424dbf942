/*
 * Formats the date distanceDay days from today as a three-letter weekday, a newline, and the month
 * and day in "MM/dd".
 */
package com.drarerix.dreams.sleep.fallasleep.util

import com.blankj.utilcode.util.TimeUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class MyUtils {
    companion object {
        fun getOldDate(distanceDay: Int): String {
            val dft: SimpleDateFormat = SimpleDateFormat("MM/dd")
            val beginDate = Date()
            val date = Calendar.getInstance()
            date.time = beginDate
            // Calendar is lenient by default, so the day rolls over month ends: -1 applied on the
            // 1st gives the last day of the previous month.
            date[Calendar.DATE] = date[Calendar.DATE] + distanceDay
            val endDate: Date? = try {
                // The round trip keeps the year, which "MM/dd" alone would lose.
                SimpleDateFormat("yyyy/MM/dd").run { parse(format(date.time)) }
            } catch (e: ParseException) {
                e.printStackTrace()
                null
            }
            // substring(0, 3) cuts the weekday name to three letters, so "Monday" becomes "Mon".
            return "${TimeUtils.getUSWeek(endDate).substring(0, 3)}\n${dft.format(endDate)}"
        }
    }
}
