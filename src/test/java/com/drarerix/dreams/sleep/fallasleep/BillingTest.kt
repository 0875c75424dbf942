/*
 * Drives BillingFUtils with no store connected: the fallback prices, which callback each purchase
 * result reaches, and how many tracker events a subscription logs.
 */
package com.drarerix.dreams.sleep.fallasleep

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.drarerix.dreams.sleep.fallasleep.util.BillingFUtils
import com.drarerix.dreams.sleep.fallasleep.views.activitys.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowLog

class BillingTest : AppTest() {
    /**
     * Builds the result that onPurchasesUpdated receives; only the response code is set.
     */
    private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()

    /**
     * A purchase of sweet1 from its JSON; the acknowledged flag is the only field that the tests
     * vary.
     */
    private fun purchase(acknowledged: Boolean) =
        Purchase("""{"productId":"sweet1","purchaseToken":"token","acknowledged":$acknowledged}""", "signature")

    @Test
    fun withoutTheStorePricesFallBackAndNothingIsSubscribed() {
        BillingFUtils.init(app, listOf("sweet1", "sweet2"))
        // Runs whatever init posted to the main looper before the checks.
        idle()
        assertFalse(BillingFUtils.isBillingConnected)
        assertEquals("$129.99", BillingFUtils.getProductPrice("sweet2"))
        assertEquals("$0.99", BillingFUtils.getFreePrice("sweet1"))
        assertFalse(BillingFUtils.hasSubscribed())
    }

    @Test
    fun purchaseUpdatesReachTheirCallbacks() {
        val activity = start<MainActivity>().get()
        val calls = mutableListOf<String>()
        BillingFUtils.launcherClient(activity, "sweet1", { calls += "subscribed" }, { calls += "cancel" }, { calls += "already" })
        assertEquals("Billing service did not connected.", toast())
        // Of the three updates, a cancel reaches the cancel callback, an OK with an already
        // acknowledged purchase reaches the third callback ("already"), and an error reaches none,
        // so the list ends with two entries.
        BillingFUtils.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null)
        BillingFUtils.onPurchasesUpdated(result(BillingResponseCode.OK), mutableListOf(purchase(true)))
        BillingFUtils.onPurchasesUpdated(result(BillingResponseCode.ERROR), null)
        assertEquals(listOf("cancel", "already"), calls)
    }

    @Test
    fun subscribeEventIsReportedOnceOrTwiceForAFreeTrial() {
        // Counts Tracker log lines starting with "event"; the log keeps growing during the test,
        // so each count is a running total.
        fun events() = ShadowLog.getLogsForTag("Tracker").count { it.msg.startsWith("event") }
        BillingFUtils.logSubscribeEvent(purchase(false), false)
        assertEquals(1, events())
        // With the trial flag set, the same purchase adds two more events, so the total is 1 + 2 =
        // 3.
        BillingFUtils.logSubscribeEvent(purchase(false), true)
        assertEquals(3, events())
    }
}
