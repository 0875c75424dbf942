/*
 * A fragment base that inflates the layout id it is given and offers subscription helpers.
 * doBaseSub starts billing with a product id chosen by whether a subscription already exists. It
 * routes success and cancel back to the overridable onSubscribe and onCancelSubscribe hooks.
 * formatPriceText makes the same subscribed check to choose between two string resources.
 */
package com.drarerix.dreams.sleep.fallasleep.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.drarerix.dreams.sleep.fallasleep.util.BillingFUtils

abstract class BaseFragment(private val rootId: Int) : Fragment() {
    protected lateinit var mRootView: View
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        // mRootView is only set from this point on.
        mRootView = inflater.inflate(rootId, container, false)
        return mRootView
    }

    /**
     * action is passed through unchanged to both hooks, so a subclass can tell which control
     * started the purchase.
     */
    fun doBaseSub(action: Int = 0) {

        // The product id is "sweet2" when hasSubs is true and "sweet1" otherwise. The third
        // callback is empty in both branches.
        if (hasSubs()) {
            BillingFUtils.launcherClient(
                requireActivity(), "sweet2",
                {
                    onSubscribe(action)
                },
                {
                    onCancelSubscribe(action)
                },
                {

                }
            )
        } else {
            BillingFUtils.launcherClient(
                requireActivity(), "sweet1",
                {
                    onSubscribe(action)
                },
                {
                    onCancelSubscribe(action)
                },
                {

                }
            )
        }
    }

    fun hasSubs(): Boolean {
        return BillingFUtils.hasSubscribed()
    }

    /**
     * Both resources get the same arguments, a product id and "week". For example, a subscribed
     * user gets getString(subText, "sweet2", "week").
     */
    fun formatPriceText(unSubText: Int, subText: Int): String {

        return if (hasSubs()) {
            getString(subText, "sweet2", "week")
        } else {
            getString(unSubText, "sweet1", "week")
        }
    }

    open fun onCancelSubscribe(action: Int) {

    }

    abstract fun onInitView()

    open fun onSubscribe(action: Int) {

    }
}
