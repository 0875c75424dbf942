package com.drarerix.dreams.sleep.fallasleep.widgets

import android.content.Context
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.TimeUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.FullScreenPopupView
import com.drarerix.dreams.sleep.fallasleep.R
import com.drarerix.dreams.sleep.fallasleep.SweetApp
import com.drarerix.dreams.sleep.fallasleep.util.AnimUtils
import com.drarerix.dreams.sleep.fallasleep.util.TextTypeUtils
import com.drarerix.dreams.sleep.fallasleep.views.activitys.BaseActivity
import com.drarerix.dreams.sleep.fallasleep.views.activitys.SweetSleepActivity
import java.text.SimpleDateFormat

/**
 * Full-screen subscribe popup. Every exit ends by opening SweetSleepActivity and dismissing. The
 * context must be a BaseActivity, or the casts below throw ClassCastException.
 */
class FirstSubPopup(context: Context) : FullScreenPopupView(context) {

    /**
     * Counts back taps that ran the loading step. Once it reaches 3, back leaves at once.
     */
    private var count = 0

    override fun initPopupContent() {
        super.initPopupContent()
        TextTypeUtils.largeText(findViewById(R.id.top))
        TextTypeUtils.boldText(findViewById(R.id.watch))
        TextTypeUtils.boldText(findViewById(R.id.subs))
        findViewById<View>(R.id.back)?.apply {
            visibility = View.GONE
            // Back stays hidden for the first 3 seconds after the content is built.
            SweetApp.mHandler.postDelayed({
                visibility = View.VISIBLE
            }, 3000)
            // nowDate is read once here, not on each tap.
            val nowDate = TimeUtils.getNowDate()
            val date = SimpleDateFormat("yyyy-MM-dd").parse("2022-07-21")
            setOnClickListener {
                // On or before the parsed date, count jumps to 3, so back opens SweetSleepActivity
                // straight away.
                if (nowDate!!.time <= date!!.time) {
                    count = 3
                }
                if (count > 2) {
                    ActivityUtils.startActivity(SweetSleepActivity::class.java)
                    dismiss()
                } else {
                    val p = XPopup.Builder(this@FirstSubPopup.context)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(IngView(this@FirstSubPopup.context)).show()
                    // Each tap below 3 shows a loading view for 5 seconds that cannot be
                    // dismissed. Count rises only after that view closes. Tap 1 leaves count at 1
                    // and tap 2 leaves it at 2. Tap 3 also calls doBaseSub, and tap 4 leaves
                    // directly.
                    this@FirstSubPopup.handler.postDelayed({
                        p.dismiss()
                        if (count == 2) {
                            (this@FirstSubPopup.context as BaseActivity).doBaseSub({
                                ActivityUtils.startActivity(SweetSleepActivity::class.java)
                                dismiss()
                            }, {
                                ActivityUtils.startActivity(SweetSleepActivity::class.java)
                                dismiss()
                            })
                        }
                        count++
                    }, 5000)
                }

            }
        }
        findViewById<TextView>(R.id.last).apply {
            // The same string resource is passed for both arguments.
            text = (this@FirstSubPopup.context as BaseActivity).formatPriceText(R.string.day_free, R.string.day_free)
        }
        findViewById<View>(R.id.watch).apply {
            setOnClickListener {
                (this@FirstSubPopup.context as BaseActivity).doBaseSub({
                    ActivityUtils.startActivity(SweetSleepActivity::class.java)
                    dismiss()
                }, {
                    ActivityUtils.startActivity(SweetSleepActivity::class.java)
                    dismiss()
                })
            }
            AnimUtils.clickScale(this)
        }
        findViewById<View>(R.id.subs).apply {
            setOnClickListener {
                (this@FirstSubPopup.context as BaseActivity).doBaseSub({
                    ActivityUtils.startActivity(SweetSleepActivity::class.java)
                    dismiss()
                }, {
                    ActivityUtils.startActivity(SweetSleepActivity::class.java)
                    dismiss()
                })
            }
            AnimUtils.clickScale(this)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.p_first
    }

}
