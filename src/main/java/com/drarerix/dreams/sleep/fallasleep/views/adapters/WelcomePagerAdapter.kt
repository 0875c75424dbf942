/*
 * Pages a fixed list of prebuilt views: each view is added to the pager when its page is shown and
 * removed when dropped, and the view itself serves as the page key.
 */
package com.drarerix.dreams.sleep.fallasleep.views.adapters

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Shows the given views as the pages, in list order.
 */
class WelcomePagerAdapter(private val views: List<View>) : PagerAdapter() {

    override fun getCount() = views.size

    /**
     * Identity is enough, since instantiateItem returns the view as its key.
     */
    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(views[position])
        return views[position]
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
