/*
 * Supplies a shared activity skeleton and subscription helpers. onCreate makes the status bar
 * transparent, inflates the layout given by rootId, wires the optional back view, then calls the
 * subclass hooks onInitView and afterInitView in that order. doBaseSub launches a purchase through
 * BillingFUtils, choosing product sweet2 when a subscription already exists and sweet1 otherwise,
 * and reports success or cancellation to callbacks; formatPriceText fills a string template with
 * the matching prices.
 */
package com.drarerix.dreams.sleep.fallasleep.views.activitys

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.BarUtils
import com.drarerix.dreams.sleep.fallasleep.R
import com.drarerix.dreams.sleep.fallasleep.SweetApp
import com.drarerix.dreams.sleep.fallasleep.util.BillingFUtils

abstract class BaseActivity(private val rootId: Int) : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.transparentStatusBar(this)
        setContentView(rootId)
        configCommonView()
        onInitView()
        afterInitView()
    }

    abstract fun onInitView()

    abstract fun afterInitView()

    open fun onBackViewClick() {

    }

    open fun configCommonView() {
        val backView = findViewById<View>(R.id.back)
        backView?.run {
            // When SweetApp.sweet is set the back view starts hidden and reappears after 3000 ms;
            // otherwise it stays visible throughout.
            if (SweetApp.sweet) visibility = View.GONE
            SweetApp.mHandler.postDelayed({
                visibility = View.VISIBLE
            }, 3000)
            setOnClickListener {
                onBackViewClick()
            }
        }
    }

    /**
     * Routes results to the overridable onSubscribe and onCancelSubscribe, passing action through
     * so a subclass can tell which control started the purchase.
     */
    fun doBaseSub(action:Int = 0){
        doBaseSub({
            onSubscribe(action)
        },{
            onCancelSubscribe(action)
        })
    }

    open fun onSubscribe(action:Int){

    }

    open fun onCancelSubscribe(action:Int){

    }

    fun doBaseSub(onSubscribe: () -> Unit, onCancel: () -> Unit) {
        if (hasSubs()) {
            BillingFUtils.launcherClient(this, "sweet2", {
                onSubscribe.invoke()
            }, {
                onCancel.invoke()
            }, {

            })
        } else {
            BillingFUtils.launcherClient(this, "sweet1", {
                onSubscribe.invoke()
            }, {
                onCancel.invoke()
            }, {

            })
        }
    }

    fun hasSubs(): Boolean {
        return BillingFUtils.hasSubscribed()
    }

    fun formatPriceText(unSubText: Int, subText: Int): String {
        return if (hasSubs()) {
            getString(
                subText,
                BillingFUtils.getProductPrice("sweet2"),
                "week",
                BillingFUtils.getFreePrice("sweet1")
            )
        } else {
            getString(
                unSubText,
                BillingFUtils.getProductPrice("sweet1"),
                "week",
                BillingFUtils.getFreePrice("sweet1")
            )
        }
    }

}
