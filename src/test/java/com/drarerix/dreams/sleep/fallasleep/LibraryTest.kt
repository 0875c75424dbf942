/*
 * Checks the sound library screen: its banner of sounds and the two tabs that jump within it, the
 * subscribe sheet that an unsubscribed user gets from continue, a page tap or the sound sheet, and
 * the link to statistics. With no store connected, the sheet shows the fallback prices, and its
 * close button leads to a purchase attempt.
 */
package com.drarerix.dreams.sleep.fallasleep

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.drarerix.dreams.sleep.fallasleep.data.SleepData
import com.drarerix.dreams.sleep.fallasleep.views.activitys.SweetSleepActivity
import com.drarerix.dreams.sleep.fallasleep.views.activitys.SweetStaticActivity
import com.drarerix.dreams.sleep.fallasleep.views.adapters.SleepBannerAdapter
import com.drarerix.dreams.sleep.fallasleep.widgets.BottomSubPopup
import com.drarerix.dreams.sleep.fallasleep.widgets.SleepItemPopup
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class LibraryTest : AppTest() {
    /**
     * The text colour of the chosen tab; the tab that is not chosen is dimmed to half alpha
     * instead.
     */
    private val gold = Color.parseColor("#ffffc000")

    @Test
    fun bannerShowsTheTenSoundsAndTabsJumpToTheirPages() {
        val library = start<SweetSleepActivity>().get()
        val banner = library.findViewById<Banner<SleepData, SleepBannerAdapter>>(R.id.sleep_banner)
        // There are ten sound pages, and the first bound page shows the first sound's title.
        assertEquals(10, banner.itemCount)
        assertEquals("Raining", banner.findViewById<TextView>(R.id.title).text.toString())
        val sleep = library.findViewById<TextView>(R.id.sleep)
        val meditation = library.findViewById<TextView>(R.id.medi)

        meditation.performClick()
        // Gives the tab's jump a second of main-looper time before the pager is read.
        idle(1000)
        // The meditation tab jumps to page 5, the sixth of the ten sounds.
        assertEquals(5, banner.currentItem)
        assertEquals(gold, meditation.currentTextColor)
        assertEquals(0.5f, sleep.alpha)

        sleep.performClick()
        idle(1000)
        assertEquals(gold, sleep.currentTextColor)
        assertEquals(0.5f, meditation.alpha)
    }

    @Test
    fun continueAndAPageTapAskUnsubscribedToSubscribe() {
        val library = start<SweetSleepActivity>().get()
        library.findViewById<View>(R.id.t_continue).performClick()
        idle()
        assertTrue(popup() is BottomSubPopup)
        // Clears the recorded dialogs, so the next popup() can only find a sheet opened by the
        // page tap.
        ShadowDialog.reset()
        (library.findViewById<View>(R.id.thump).parent as View).performClick()
        idle()
        assertTrue(popup() is BottomSubPopup)
    }

    @Test
    fun statisticOpensTheStatistics() {
        start<SweetSleepActivity>().get().findViewById<View>(R.id.statistic).performClick()
        // nextStarted reads the intent recorded by the shadow application; the statistics activity
        // is not actually run.
        assertEquals(SweetStaticActivity::class.java.name, nextStarted())
    }

    @Test
    fun subscribeSheetShowsThePricesAndCloseStartsAPurchase() {
        start<SweetSleepActivity>().get().findViewById<View>(R.id.t_continue).performClick()
        idle()
        val sheet = popup()
        // Both texts fill the app's format strings with the fallback prices "$129.99" and "$0.99",
        // because no store is connected.
        assertEquals(app.getString(R.string.day_free, "$129.99", "week", "$0.99"),
            sheet.findViewById<TextView>(R.id.day_free).text.toString())
        assertEquals(app.getString(R.string.bottom_des, "$129.99", "$129.99", "$0.99"),
            sheet.findViewById<TextView>(R.id.bottom_des).text.toString())
        sheet.click(R.id.close)
        // After 300 ms on the main looper, the sheet has closed and the toast shows that a
        // purchase was tried.
        idle(300)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("Billing service did not connected.", toast())
    }

    @Test
    fun soundSheetShowsTheCurrentSoundAndEnterAsksToSubscribe() {
        val library = start<SweetSleepActivity>().get()
        // Switching to the meditation tab first makes the sound sheet show that tab's sound, "Dear
        // Cat".
        library.findViewById<View>(R.id.medi).performClick()
        idle()
        library.findViewById<View>(R.id.menu).performClick()
        idle()
        val sheet = popup()
        assertTrue(sheet is SleepItemPopup)
        assertEquals("Dear Cat", sheet.findViewById<TextView>(R.id.title).text.toString())
        // createdFromResId tells which resource the drawable was loaded from, here the round cat
        // image.
        assertEquals(R.mipmap.sl_cat_circle,
            shadowOf(sheet.findViewById<ImageView>(R.id.head).drawable).createdFromResId)
        // Entering a sound while unsubscribed opens the subscribe sheet instead of the sound.
        sheet.click(R.id.enter)
        idle()
        assertTrue(popup() is BottomSubPopup)
    }
}
