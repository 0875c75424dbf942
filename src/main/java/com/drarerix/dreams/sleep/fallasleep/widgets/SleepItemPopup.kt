package com.drarerix.dreams.sleep.fallasleep.widgets

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.drarerix.dreams.sleep.fallasleep.R
import com.drarerix.dreams.sleep.fallasleep.data.SleepData
import com.drarerix.dreams.sleep.fallasleep.util.BillingFUtils
import com.drarerix.dreams.sleep.fallasleep.views.activitys.FocusSleepActivity

class SleepItemPopup(context: Context, val sleepData: SleepData) :
    BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.p_sleep_item
    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<ImageView>(R.id.close).setOnClickListener {
            dismiss()
        }
        findViewById<ImageView>(R.id.head).setImageResource(sleepData.headId)
        findViewById<TextView>(R.id.title).text = sleepData.title
        findViewById<View>(R.id.enter).setOnClickListener {
            // If FocusSleepActivity is already on top, only close this popup rather than start
            // another.
            if (ActivityUtils.getTopActivity() is FocusSleepActivity) {
                dismiss()
                return@setOnClickListener
            }
            // Non-subscribers get a subscribe sheet that cannot be dragged, tapped outside or
            // backed out of. Subscribers start the session.
            if (!BillingFUtils.hasSubscribed()) {
                XPopup.Builder(context)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .enableDrag(false)
                    .asCustom(BottomSubPopup(context)).show()
            } else {
                FocusSleepActivity.startSleep(context, sleepData)
            }
            // This item popup closes after enter in both branches.
            dismiss()
        }

    }
}
