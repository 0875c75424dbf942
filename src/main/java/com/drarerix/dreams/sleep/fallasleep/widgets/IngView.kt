package com.drarerix.dreams.sleep.fallasleep.widgets

import android.content.Context
import com.lxj.xpopup.impl.FullScreenPopupView
import com.drarerix.dreams.sleep.fallasleep.R

class IngView(context: Context) : FullScreenPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_trail_loading
    }

    /**
     * The empty show and dismiss overrides make the loading screen appear and vanish without
     * animation.
     */
    override fun doShowAnimation() {
    }


    override fun doDismissAnimation() {
    }
}
