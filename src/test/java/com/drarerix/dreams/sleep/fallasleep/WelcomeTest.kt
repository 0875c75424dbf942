/*
 * Checks onboarding: the continue button on each of the three pages moves the pager on, the last
 * one opens the paywall, and the clock field takes the time chosen on two wheels.
 */
package com.drarerix.dreams.sleep.fallasleep

import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.drarerix.dreams.sleep.fallasleep.views.activitys.MainActivity
import com.drarerix.dreams.sleep.fallasleep.views.activitys.SweetWelcomActivity
import com.drarerix.dreams.sleep.fallasleep.widgets.TimeWheelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

class WelcomeTest : AppTest() {

    @Test
    fun continueWalksThePagesThenOpensThePaywall() {
        val welcome = start<SweetWelcomActivity>().get()
        val pager = welcome.findViewById<ViewPager>(R.id.welcome_pager)
        for (page in 0..2) {
            assertEquals(page, pager.currentItem)
            // Each page has its own continue button: on pages 0 and 1 it moves the pager on, and
            // on page 2 it opens the paywall.
            pager.getChildAt(page).click(R.id.t_continue)
        }
        assertEquals(MainActivity::class.java.name, nextStarted())
        assertTrue(welcome.isFinishing)
    }

    @Test
    fun clockFieldTakesTheTimeSetOnTheWheels() {
        val welcome = start<SweetWelcomActivity>().get()
        // The clock field sits on page 1 and opens the time wheels in a popup.
        val field = welcome.findViewById<ViewPager>(R.id.welcome_pager).getChildAt(1)
            .findViewById<TextView>(R.id.wua_clock)
        field.performClick()
        idle()
        val hours = popup().findViewById<TimeWheelView>(R.id.twv_hour)
        // The hour wheel's value is its chosen index, and it starts at the current hour.
        assertEquals(Calendar.getInstance().get(Calendar.HOUR_OF_DAY), hours.value)
        hours.value = 7
        popup().findViewById<TimeWheelView>(R.id.twv_minute).value = 5
        // Set writes the wheels as zero-padded hh:mm, so indices 7 and 5 give 07:05.
        popup().click(R.id.set)
        assertEquals("07:05", field.text.toString())

        field.performClick()
        idle()
        popup().findViewById<TimeWheelView>(R.id.twv_hour).value = 23
        // Cancel leaves the field as it was, even though the hour wheel was turned.
        popup().click(R.id.cancel)
        assertEquals("07:05", field.text.toString())
    }
}
