/*
 * Checks app start: the asset font that the app puts in place of monospace, and where the splash
 * screen leads on first and on later entries.
 */
package com.drarerix.dreams.sleep.fallasleep

import android.graphics.Typeface
import com.blankj.utilcode.util.SPUtils
import com.drarerix.dreams.sleep.fallasleep.views.activitys.MainActivity
import com.drarerix.dreams.sleep.fallasleep.views.activitys.SweetFlashActivity
import com.drarerix.dreams.sleep.fallasleep.views.activitys.SweetWelcomActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class StartTest : AppTest() {

    @Test
    fun appStartPutsTheAssetFontInPlaceOfMonospace() {
        // The shadow typeface keeps the family name it was created from, here the asset font path.
        assertEquals("font/SW-RegularAlternate.otf", shadowOf(Typeface.MONOSPACE).fontDescription.familyName)
        assertTrue(SweetApp.sweet)
    }

    /** Starts the manifest's launcher activity as Android does, and shows where it lands. */
    @Test
    fun launcherOpensOnboardingOnFirstEntry() {
        // The launch intent is read from the manifest through the package manager.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SweetFlashActivity::class.java, launch).setup().get()
        // Three seconds carry the splash past its wait to the next screen.
        idle(3000)
        val landed = nextStarted()
        println("The launcher ${launch.component?.className} landed on $landed")
        assertEquals(SweetWelcomActivity::class.java.name, landed)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun laterEntryOpensPaywall() {
        // With first_enter already false, the splash goes to the paywall instead of onboarding.
        SPUtils.getInstance().put("first_enter", false)
        start<SweetFlashActivity>()
        idle(3000)
        assertEquals(MainActivity::class.java.name, nextStarted())
    }
}
