/*
 * Binds each SleepData to one banner page: the page layout is inflated once per holder, then
 * filled with that sound's thumbnail image and title.
 */
package com.drarerix.dreams.sleep.fallasleep.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.drarerix.dreams.sleep.fallasleep.R
import com.drarerix.dreams.sleep.fallasleep.data.SleepData
import com.youth.banner.adapter.BannerAdapter

/**
 * One banner page per sound: its thumbnail and its title.
 */
class SleepBannerAdapter(list: List<SleepData>) :
    BannerAdapter<SleepData, BaseAdapter.BaseViewHolder>(list) {

    /**
     * Every view type gets the same page layout; it is inflated without attaching, because the
     * banner adds it itself.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int) = BaseAdapter.BaseViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.view_item_sleep_banner, parent, false)
    )

    override fun onBindView(holder: BaseAdapter.BaseViewHolder, data: SleepData, position: Int, size: Int) {
        holder.find<ImageView>(R.id.thump).setImageResource(data.imageThumpId)
        holder.find<TextView>(R.id.title).text = data.title
    }
}
