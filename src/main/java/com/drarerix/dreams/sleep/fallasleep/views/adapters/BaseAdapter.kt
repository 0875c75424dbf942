/*
 * A generic RecyclerView adapter that keeps its items in a list and leaves per-item binding to
 * subclasses through onBindData. BaseViewHolder offers a typed child lookup for that binding.
 */
package com.drarerix.dreams.sleep.fallasleep.views.adapters

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<T>(private val context: Context) :
    RecyclerView.Adapter<BaseAdapter.BaseViewHolder>() {
    /**
     * setData replaces the whole list and addData appends to it. Both call notifyDataSetChanged,
     * so every visible row is rebound.
     */
    protected val mData: ArrayList<T> by lazy { arrayListOf<T>() }
    open fun setData(data: List<T>) {
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }

    fun addData(data: List<T>) {
        mData.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mData.size
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        onBindData(holder, mData[position], position)
    }

    abstract fun onBindData(holder: BaseViewHolder, item: T, position: Int)
    class BaseViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        // The caller picks the view type, as in holder.find<TextView>(id).
        fun <T : View> find(resId: Int): T {
            return rootView.findViewById(resId)
        }
    }
}
