/*
 * Checks the paywall activity with no store connected: the price it shows, what back and a
 * cancelled purchase do, the offer popup that follows, and the background video across the
 * activity lifecycle. Each purchase attempt ends in the not-connected toast, so the tests read
 * that toast as the sign that a purchase was started. A cancel is fed to BillingFUtils directly,
 * since no store replies here.
 */
package com.drarerix.dreams.sleep.fallasleep

import android.view.View
import android.widget.TextView
import android.widget.VideoView
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.blankj.utilcode.util.SPUtils
import com.drarerix.dreams.sleep.fallasleep.util.BillingFUtils
import com.drarerix.dreams.sleep.fallasleep.views.activitys.MainActivity
import com.drarerix.dreams.sleep.fallasleep.views.activitys.SweetSleepActivity
import com.drarerix.dreams.sleep.fallasleep.widgets.FirstSubPopup
import com.drarerix.dreams.sleep.fallasleep.widgets.IngView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVideoView

class PaywallTest : AppTest() {
    private val noStore = "Billing service did not connected."

    /**
     * Hands BillingFUtils the update that a user cancel brings, with no purchases.
     */
    private fun cancelPurchase() =
        BillingFUtils.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingResponseCode.USER_CANCELED).build(), null)

    @Test
    fun paywallShowsThePriceAndACancelledPurchaseOpensTheOffer() {
        val main = start<MainActivity>().get()
        // Opening the paywall writes first_enter as false; had it not been written, the default
        // true would come back.
        assertFalse(SPUtils.getInstance().getBoolean("first_enter", true))
        assertEquals(app.getString(R.string.day_free, "$129.99", "week", "$0.99"),
            main.findViewById<TextView>(R.id.pri).text.toString())
        main.findViewById<View>(R.id.free).performClick()
        assertEquals(noStore, toast())
        // A cancel that follows the purchase attempt opens the FirstSubPopup offer.
        cancelPurchase()
        idle()
        assertTrue(popup() is FirstSubPopup)
    }

    @Test
    fun whileSweetBackBuysAndTheBackViewOpensTheOffer() {
        val main = start<MainActivity>().get()
        assertEquals(View.INVISIBLE, main.findViewById<View>(R.id.bottom_des).visibility)
        // Back does not leave the screen: it starts a purchase, and the activity stays open.
        main.onBackPressed()
        assertEquals(noStore, toast())
        assertFalse(main.isFinishing)
        val back = main.findViewById<View>(R.id.back)
        assertEquals(View.GONE, back.visibility)
        // Three seconds pass before the back view, which starts out gone, is clicked.
        idle(3000)
        back.performClick()
        idle()
        assertTrue(popup() is FirstSubPopup)
    }

    @Test
    fun subscribingOpensTheLibrary() {
        val main = start<MainActivity>().get()
        // Calling the subscription callback directly opens the library and closes the paywall.
        main.onSubscribe(0)
        assertEquals(SweetSleepActivity::class.java.name, nextStarted())
        assertTrue(main.isFinishing)
    }

    @Test
    fun backgroundVideoFollowsTheScreen() {
        val screen = start<MainActivity>()
        val video = shadowOf(screen.get().findViewById<VideoView>(R.id.video))
        // The video plays the raw home_bg resource, addressed by an android.resource URI built
        // from the package name.
        assertEquals("android.resource://${app.packageName}/${R.raw.home_bg}", video.videoURIString)
        screen.pause()
        assertEquals(ShadowVideoView.PAUSE, video.currentVideoState)
        screen.resume()
        assertEquals(ShadowVideoView.START, video.currentVideoState)
        // The shadow keeps the last state the video was set to, which is STOP after destroy.
        screen.pause().stop().destroy()
        assertEquals(ShadowVideoView.STOP, video.currentVideoState)
    }

    @Test
    fun offerBackWaitsTwiceThenBuysThenLeaves() {
        val main = start<MainActivity>().get()
        // Cancelling the subscription opens the offer, whose "last" text shows the same price
        // string as the paywall.
        main.onCancelSubscribe(0)
        idle()
        val offer = popup()
        assertEquals(app.getString(R.string.day_free, "$129.99", "week", "$0.99"),
            offer.findViewById<TextView>(R.id.last).text.toString())
        val back = offer.findViewById<View>(R.id.back)
        assertEquals(View.GONE, back.visibility)
        idle(3000)
        // The offer's back view shows only after three seconds.
        assertEquals(View.VISIBLE, back.visibility)
        // Each of three taps shows an IngView with no toast yet. The toast appears only after the
        // third 5 s wait, so the first two waits end quietly and only the third ends in a purchase
        // attempt.
        repeat(3) {
            back.performClick()
            idle()
            assertTrue(popup() is IngView)
            assertNull(toast())
            idle(5000)
        }
        assertEquals(noStore, toast())
        assertNull(nextStarted())
        // The fourth tap leaves for the library.
        back.performClick()
        assertEquals(SweetSleepActivity::class.java.name, nextStarted())
    }

    @Test
    fun offerWatchStartsAPurchaseThenGoesToTheLibrary() {
        val main = start<MainActivity>().get()
        main.onCancelSubscribe(0)
        idle()
        // The offer's watch button starts a purchase, and a cancel of that purchase still goes on
        // to the library.
        popup().click(R.id.watch)
        assertEquals(noStore, toast())
        cancelPurchase()
        assertEquals(SweetSleepActivity::class.java.name, nextStarted())
    }
}
