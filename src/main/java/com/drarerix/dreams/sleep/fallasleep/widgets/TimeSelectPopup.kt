/*
 * Shows a bottom sheet with hour and minute wheels preset to the current time and passes the
 * chosen time to onSelect as "HH:mm". initPopupContent fills both wheels, then wires cancel to
 * dismiss and set to report and dismiss.
 */
package com.drarerix.dreams.sleep.fallasleep.widgets

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.drarerix.dreams.sleep.fallasleep.R
import java.util.Calendar

class TimeSelectPopup(
    context: Context,
    val onSelect: (time: String) -> Unit
) : BottomPopupView(context) {

    private val mHourView by lazy { findViewById<TimeWheelView>(R.id.twv_hour) }
    private val mMinuteView by lazy { findViewById<TimeWheelView>(R.id.twv_minute) }

    override fun initPopupContent() {
        super.initPopupContent()
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        val hourData = ArrayList<TimeWheelView.Item>()
        for (i in 0 until 24) {
            // Pads to two digits, so 5 becomes "05" and every label keeps the same width.
            val text = String.format("%02d", i)
            hourData.add(TimeWheelView.Item(text, text))
        }
        val minuteData = ArrayList<TimeWheelView.Item>()
        for (i in 0 until 60) {
            val text = String.format("%02d", i)
            minuteData.add(TimeWheelView.Item(text, text))
        }
        mHourView.setData(hourData)
        // The items are added in order from 0, so a list index equals its value: at 09:05, index 9
        // selects "09".
        mHourView.setSelected(hour)
        mMinuteView.setData(minuteData)
        mMinuteView.setSelected(minute)

        findViewById<TextView>(R.id.cancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.set).setOnClickListener {
            // Joins the two selected labels: hour "07" and minute "30" give "07:30".
            onSelect(mHourView.getSelectedItem().text + ":" + mMinuteView.getSelectedItem().text)
            dismiss()
        }
    }

    override fun getImplLayoutId() = R.layout.p_time_select
}
