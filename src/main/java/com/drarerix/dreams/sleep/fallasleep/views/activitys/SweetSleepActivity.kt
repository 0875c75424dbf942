/*
 * Shows a swipeable banner of sleep entries under two tab labels, and sends a chosen entry either
 * to FocusSleepActivity or to a subscription popup. onInitView fills mSleepList and passes that
 * same list to the adapter. The continue button, the menu popup and banner taps all use a banner
 * position to index this one list. A page-change listener keeps the two labels' highlight matched
 * to the current page.
 */
package com.drarerix.dreams.sleep.fallasleep.views.activitys

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.lxj.xpopup.XPopup
import com.drarerix.dreams.sleep.fallasleep.R
import com.drarerix.dreams.sleep.fallasleep.data.SleepData
import com.drarerix.dreams.sleep.fallasleep.util.AnimUtils
import com.drarerix.dreams.sleep.fallasleep.util.ResponseUtils
import com.drarerix.dreams.sleep.fallasleep.util.TextTypeUtils
import com.drarerix.dreams.sleep.fallasleep.views.adapters.SleepBannerAdapter
import com.drarerix.dreams.sleep.fallasleep.widgets.BottomSubPopup
import com.drarerix.dreams.sleep.fallasleep.widgets.SleepItemPopup
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.transformer.AlphaPageTransformer

class SweetSleepActivity : BaseActivity(R.layout.activity_sw_sleep) {

    private val sleepBanner: Banner<SleepData, SleepBannerAdapter> by lazy {
        findViewById(R.id.sleep_banner)
    }
    /**
     * Filled once in onInitView before the adapter is built. The adapter and the click handlers
     * read this same instance.
     */
    private val mSleepList: ArrayList<SleepData> by lazy {
        arrayListOf()
    }
    private val sleepText: TextView by lazy {
        findViewById(R.id.sleep)
    }
    private val meditationText: TextView by lazy {
        findViewById(R.id.medi)
    }

    override fun onInitView() {
        TextTypeUtils.boldText(findViewById(R.id.statistic))
        TextTypeUtils.boldText(findViewById(R.id.t_continue))
        TextTypeUtils.largeText(sleepText)
        TextTypeUtils.largeText(meditationText)
        mSleepList.addAll(ResponseUtils.generateSleepData())
        // Auto loop is off, so pages change only through swiping or setCurrentItem, and each
        // change reaches changeText through the listener added here.
        sleepBanner.addBannerLifecycleObserver(this) //添加生命周期观察者
            .setAdapter(SleepBannerAdapter(mSleepList))
            .setUserInputEnabled(true) //true for scrolling
            .isAutoLoop(false) //no auto scrolling
            .addOnPageChangeListener(OnSleepPagerChangeListener())
            .setBannerGalleryEffect(30, 10)
            .addPageTransformer(AlphaPageTransformer()) //set the page transition style
        sleepText.setOnClickListener {
            sleepBanner.setCurrentItem(0, true)
        }
        meditationText.setOnClickListener {
            // Page 5 is the first position that changeText treats as the meditation side, so this
            // jump moves the highlight to the meditation label.
            sleepBanner.setCurrentItem(5, true)
        }

        findViewById<View>(R.id.t_continue).setOnClickListener {
            val currentItem: Int = sleepBanner.getCurrentItem()
            // The banner's current position both picks the entry and is passed as the position,
            // the same as tapping the page itself.
            sleep(mSleepList[currentItem], currentItem)
        }
        AnimUtils.clickScale(findViewById(R.id.t_continue))
        findViewById<View>(R.id.menu).setOnClickListener {
            val currentItem: Int = sleepBanner.getCurrentItem()
            XPopup.Builder(this@SweetSleepActivity).asCustom(
                SleepItemPopup(
                    this@SweetSleepActivity, mSleepList[currentItem]
                )
            ).show()
        }
        AnimUtils.clickScale(findViewById(R.id.menu))
        findViewById<View>(R.id.statistic).setOnClickListener {
            ActivityUtils.startActivity(
                SweetStaticActivity::class.java
            )
        }
        AnimUtils.clickScale(findViewById(R.id.statistic))
    }

    override fun afterInitView() {
        // Registered after onInitView has set the adapter. A page tap goes through the same gate
        // as the continue button.
        sleepBanner.setOnBannerListener { data, position ->
            sleep(data, position)
        }
    }

    /**
     * When hasSubs() is true, the entry goes to FocusSleepActivity.startSleep. Otherwise a
     * BottomSubPopup opens that an outside touch, the back button or a drag cannot dismiss.
     */
    private fun sleep(data: SleepData, position: Int) {
        if (hasSubs()) {
            FocusSleepActivity.startSleep(this, data)
        } else {
            XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .enableDrag(false).asCustom(
                BottomSubPopup(
                    this
                )
            ).show()
        }
    }

    override fun onCancelSubscribe(action: Int) {
        super.onCancelSubscribe(action)
    }

    inner class OnSleepPagerChangeListener : OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
            changeText(position)
        }

        override fun onPageScrollStateChanged(state: Int) {

        }
    }

    /**
     * Pages split at index 5. Positions 0–4 give the sleep label the highlight color at full alpha
     * and dim meditation to white at 0.5. Position 5 and above swap the two, so swiping from page
     * 4 to page 5 moves the highlight.
     */
    private fun changeText(position: Int) {
        if (position < 5) {
            sleepText.setTextColor(Color.parseColor("#ffffc000"))
            sleepText.alpha = 1.0F
            meditationText.setTextColor(Color.parseColor("#ffffffff"))
            meditationText.alpha = 0.5F
        } else {
            meditationText.setTextColor(Color.parseColor("#ffffc000"))
            meditationText.alpha = 1.0F
            sleepText.setTextColor(Color.parseColor("#ffffffff"))
            sleepText.alpha = 0.5F
        }
    }
}
