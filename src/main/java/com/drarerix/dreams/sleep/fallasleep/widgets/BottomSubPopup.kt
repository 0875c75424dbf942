/*
 * A bottom sheet on XPopup's BottomPopupView that styles its texts, fills in price strings from
 * BillingFUtils and sends the subs and watch buttons to BaseActivity.doBaseSub. It dismisses
 * itself when doBaseSub runs the first callback. Its context must be a BaseActivity, since every
 * handler and the price text cast to it.
 */
package com.drarerix.dreams.sleep.fallasleep.widgets

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.drarerix.dreams.sleep.fallasleep.R
import com.drarerix.dreams.sleep.fallasleep.util.AnimUtils
import com.drarerix.dreams.sleep.fallasleep.util.BillingFUtils
import com.drarerix.dreams.sleep.fallasleep.util.TextTypeUtils
import com.drarerix.dreams.sleep.fallasleep.views.activitys.BaseActivity

class BottomSubPopup(context: Context) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.p_bottom_sub
    }

    override fun initPopupContent() {
        super.initPopupContent()
        TextTypeUtils.largeText(findViewById(R.id.title))
        val subs = findViewById<TextView>(R.id.subs)
        TextTypeUtils.boldText(subs)
        TextTypeUtils.boldText(findViewById(R.id.watch))
        // Closing dismisses first; then, if BillingFUtils reports no subscription, it still calls
        // doBaseSub with empty callbacks, so nothing reacts to the outcome.
        findViewById<View>(R.id.close).setOnClickListener {
            dismiss()
            if (!BillingFUtils.hasSubscribed()) {
                (context as BaseActivity).doBaseSub({
                }, {
                })
            }
        }
        findViewById<TextView>(R.id.day_free).text = (context as BaseActivity).formatPriceText(R.string.day_free,
            R.string.day_free)
        // The bottom_des format string takes three arguments in this order: the sweet1 price, the
        // sweet2 price and the free price for sweet1.
        findViewById<TextView>(R.id.bottom_des).text = context.getString(R.string.bottom_des,
            BillingFUtils.getProductPrice("sweet1"),
            BillingFUtils.getProductPrice("sweet2"),
            BillingFUtils.getFreePrice("sweet1")
        )

        subs.setOnClickListener {
            (context as BaseActivity).doBaseSub({
                dismiss()
            }, {
            })
        }
        AnimUtils.clickScale(subs)

        findViewById<View>(R.id.watch).setOnClickListener {
            (context as BaseActivity).doBaseSub({
                dismiss()
            }, {
            })
        }
        AnimUtils.clickScale(findViewById(R.id.watch))
    }

}
