/*
 * A three-page welcome pager where each page's continue button moves the pager forward, and the
 * step past the last page opens MainActivity and closes this screen. The second page has two time
 * labels. Tapping either one opens a popup that writes the chosen text back into that label.
 * onInitView builds all three page views once and hands them to the adapter, and a page-change
 * listener forwards each selected position to onSelectedPage.
 */
package com.drarerix.dreams.sleep.fallasleep.views.activitys

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ActivityUtils
import com.lxj.xpopup.XPopup
import com.drarerix.dreams.sleep.fallasleep.R
import com.drarerix.dreams.sleep.fallasleep.util.AnimUtils
import com.drarerix.dreams.sleep.fallasleep.util.TextTypeUtils
import com.drarerix.dreams.sleep.fallasleep.views.adapters.WelcomePagerAdapter
import com.drarerix.dreams.sleep.fallasleep.widgets.TimeSelectPopup

class SweetWelcomActivity : BaseActivity(R.layout.activity_sw_welcome) {
    override fun afterInitView() {

    }

    private val welcomePager by lazy { findViewById<ViewPager>(R.id.welcome_pager) }
    override fun onInitView() {
        // With three pages and a limit of three, every page is within range of any other, so the
        // pager keeps all of them instead of asking the adapter to tear any down.
        welcomePager.offscreenPageLimit = 3
        welcomePager.adapter = WelcomePagerAdapter(getPagerViewList())
        welcomePager.addOnPageChangeListener(OnWelcomePagerChangerListener())
    }


    private fun getPagerViewList(): List<View> {
        // A null parent means the root layout params of each page layout are ignored, and the
        // pager measures the page itself.
        val viewFirst = layoutInflater.inflate(R.layout.view_welcome_first, null)
        viewFirst.findViewById<View>(R.id.t_continue).setOnClickListener { showNextPage() }
        AnimUtils.clickScale(viewFirst.findViewById<View>(R.id.t_continue))
        TextTypeUtils.boldText(viewFirst.findViewById<TextView>(R.id.t_continue))

        val viewSecond = layoutInflater.inflate(R.layout.view_welcome_second, null)
        val timeClock = viewSecond.findViewById<TextView>(R.id.time_clock)
        val wuaClock = viewSecond.findViewById<TextView>(R.id.wua_clock)
        // A fresh popup is built on every tap. Its callback gets the chosen time text and only
        // sets this label's text, so nothing else in the activity stores the value.
        timeClock.setOnClickListener {
            XPopup.Builder(this)
                .asCustom(
                    TimeSelectPopup(this) {
                        timeClock.text = it
                    })
                .show()
        }
        wuaClock.setOnClickListener {
            XPopup.Builder(this)
                .asCustom(
                    TimeSelectPopup(this) {
                        wuaClock.text = it
                    }
                )
                .show()
        }
        viewSecond.findViewById<View>(R.id.t_continue).setOnClickListener { showNextPage() }
        AnimUtils.clickScale(viewSecond.findViewById<View>(R.id.t_continue))
        TextTypeUtils.boldText(viewSecond.findViewById<TextView>(R.id.t_continue))

        val viewThird = layoutInflater.inflate(R.layout.view_welcome_third, null)
        viewThird.findViewById<View>(R.id.t_continue).setOnClickListener { showNextPage() }
        AnimUtils.clickScale(viewThird.findViewById<View>(R.id.t_continue))
        TextTypeUtils.boldText(viewThird.findViewById<TextView>(R.id.t_continue))
        return listOf(viewFirst, viewSecond, viewThird)
    }

    private fun showNextPage() {
        // From the last page (index 2), i becomes 3. That passes the check below, so MainActivity
        // starts instead of the pager scrolling.
        val i = welcomePager.currentItem + 1
        if (i > 2) {
            ActivityUtils.startActivity(MainActivity::class.java)
            // Finishing here means pressing back from MainActivity does not return to the welcome
            // pages.
            finish()
        } else {
            welcomePager.setCurrentItem(i, true)
        }
    }

    private fun onSelectedPage(position: Int) {

    }

    inner class OnWelcomePagerChangerListener : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        /**
         * Selection is forwarded to onSelectedPage, whose body is empty, so paging has no side
         * effects beyond the scroll.
         */
        override fun onPageSelected(position: Int) {
            onSelectedPage(position)
        }

    }
}
