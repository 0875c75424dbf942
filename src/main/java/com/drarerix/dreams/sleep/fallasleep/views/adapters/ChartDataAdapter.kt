package com.drarerix.dreams.sleep.fallasleep.views.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.drarerix.dreams.sleep.fallasleep.data.ChartItem

/**
 * The statistics list: each row is drawn by its ChartItem, in one of three row types.
 */
class ChartDataAdapter(context: Context, items: List<ChartItem>) :
    ArrayAdapter<ChartItem>(context, 0, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getItem(position)!!.getView(convertView, parent)
    }

    override fun getItemViewType(position: Int) = getItem(position)!!.itemType

    override fun getViewTypeCount() = 3
}
