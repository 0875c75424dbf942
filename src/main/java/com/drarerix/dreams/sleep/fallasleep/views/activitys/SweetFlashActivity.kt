package com.drarerix.dreams.sleep.fallasleep.views.activitys

import androidx.core.os.HandlerCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarerix.dreams.sleep.fallasleep.R
import com.drarerix.dreams.sleep.fallasleep.SweetApp
import com.drarerix.dreams.sleep.fallasleep.util.AnimUtils
import com.drarerix.dreams.sleep.fallasleep.util.BillingFUtils

class SweetFlashActivity : BaseActivity(R.layout.activity_sw_flash){

    override fun onInitView() {
        // Billing is set up with these product ids before the splash sends the user on to the
        // onboarding or the main screen.
        BillingFUtils.init(this, listOf(
            "sweet1","sweet2"))
    }

    override fun afterInitView() {
        AnimUtils.fadeIn(findViewById(R.id.iv_logo), 1500)
        AnimUtils.translateX(findViewById(R.id.iv_flash_text),
            -ScreenUtils.getScreenWidth().toFloat(), 0f, 1200)
        // The 3000 ms delay outlasts both animations (1500 and 1200 ms). The activity is finished
        // so Back skips the splash.
        HandlerCompat.postDelayed(SweetApp.mHandler, {
            val firstEnter = SPUtils.getInstance().getBoolean("first_enter", true)
            ActivityUtils.startActivity(if (firstEnter) SweetWelcomActivity::class.java else MainActivity::class.java)
            finish()
        }, this, 3000)
    }

    // The app-wide handler outlives this screen: a splash left early opens nothing.
    override fun onDestroy() {
        super.onDestroy()
        SweetApp.mHandler.removeCallbacksAndMessages(this)
    }
}
