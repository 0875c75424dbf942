package com.drarerix.dreams.sleep.fallasleep.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * A wheel of items that the user turns to choose one; each row shows an item's text.
 */
class TimeWheelView(context: Context, attrs: AttributeSet?) : NumberPicker(context, attrs) {

    private var items: List<Item> = emptyList()

    fun setData(data: List<Item>) {
        items = data
        // The old labels go first, as they must cover the range that is set next.
        displayedValues = null
        minValue = 0
        maxValue = data.size - 1
        displayedValues = data.map { it.text }.toTypedArray()
    }

    fun setSelected(index: Int) {
        value = index
    }

    fun getSelectedItem(): Item = items[value]

    class Item(val text: String, val value: String)
}
