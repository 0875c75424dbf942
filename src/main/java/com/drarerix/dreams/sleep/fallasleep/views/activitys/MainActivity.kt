/*
 * Shows a subscription screen over a background video, with price text and three controls that
 * each start a purchase through doBaseSub. A finished subscription opens SweetSleepActivity and
 * closes this screen. A cancelled one shows a FirstSubPopup that back presses and outside touches
 * cannot close. SweetApp.sweet hides the help link and sends back actions into the purchase flow;
 * without it the link stays and navigation is normal.
 */
package com.drarerix.dreams.sleep.fallasleep.views.activitys

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.view.View
import android.widget.Switch
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.lxj.xpopup.XPopup
import com.drarerix.dreams.sleep.fallasleep.R
import com.drarerix.dreams.sleep.fallasleep.SweetApp
import com.drarerix.dreams.sleep.fallasleep.util.AnimUtils
import com.drarerix.dreams.sleep.fallasleep.util.TextTypeUtils
import com.drarerix.dreams.sleep.fallasleep.util.VideoUtils
import com.drarerix.dreams.sleep.fallasleep.widgets.FirstSubPopup

class MainActivity : BaseActivity(R.layout.activity_main){

    private val videoUtils by lazy { VideoUtils(findViewById(R.id.video)) }

    override fun onInitView() {
        // Once this screen has opened, the splash sends later launches here instead of to the
        // welcome screen.
        SPUtils.getInstance().put("first_enter", false)
        videoUtils.playVideo(R.raw.home_bg, false)
        TextTypeUtils.largeText(findViewById(R.id.title))
        TextTypeUtils.boldText(findViewById(R.id.enable))
        TextTypeUtils.boldText(findViewById(R.id.trial))
    }

    override fun afterInitView() {
        findViewById<TextView>(R.id.pri).text = super.formatPriceText(R.string.day_free, R.string.day_free)
        val des = findViewById<TextView>(R.id.bottom_des)
        if(SweetApp.sweet){
            des.visibility = View.INVISIBLE
        }
        // Assigning replaces any existing paint flags with underline only.
        des.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        des.setOnClickListener {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            val uri = Uri.parse("https://support.google.com/googleplay/answer/2479637?hl=en")
            intent.data = uri
            startActivity(intent)
        }
        findViewById<View>(R.id.free).setOnClickListener { doBaseSub() }
        findViewById<View>(R.id.subs).setOnClickListener { doBaseSub() }
        // Only turning the switch on starts a purchase; turning it off does nothing.
        findViewById<Switch>(R.id.sw).setOnCheckedChangeListener { _, isChecked ->
            if(isChecked){
                doBaseSub()
            }
        }
        AnimUtils.clickScale(findViewById(R.id.free))
        AnimUtils.clickScale(findViewById(R.id.subs))
    }

    override fun onSubscribe(action: Int) {
        super.onSubscribe(action)
        ActivityUtils.startActivity(SweetSleepActivity::class.java)
        finish()
    }

    override fun onCancelSubscribe(action: Int) {
        super.onCancelSubscribe(action)
        XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(FirstSubPopup(this))
            .show()

    }

    override fun onBackViewClick() {
        super.onBackViewClick()
        if(SweetApp.sweet){
            // Treats the back view like a cancelled purchase and shows the same popup; otherwise
            // SweetSleepActivity opens and this screen stays in the stack.
            onCancelSubscribe(0)
        }else{
            ActivityUtils.startActivity(SweetSleepActivity::class.java)
        }
    }

    override fun onBackPressed() {
        // With the flag set, the system back key starts the purchase flow instead of closing the
        // screen.
        if(SweetApp.sweet){
            doBaseSub()
        }else{
            super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        videoUtils.pauseVideo()
    }

    override fun onResume() {
        super.onResume()
        videoUtils.resumeVideo()
    }

    override fun onDestroy() {
        super.onDestroy()
        videoUtils.release()
    }

}
