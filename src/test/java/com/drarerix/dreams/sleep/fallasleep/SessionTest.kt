/*
 * Checks the focus session screen that plays a chosen sound: the countdown, playback through
 * MediaPlayer, stop and continue, the paywall that comes after twenty seconds, and release on
 * close. Robolectric's ShadowMediaPlayer must have each sound's media info registered before it
 * can load it. Its create listener hands the test the player that the activity makes.
 */
package com.drarerix.dreams.sleep.fallasleep

import android.content.Intent
import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.drarerix.dreams.sleep.fallasleep.util.ResponseUtils
import com.drarerix.dreams.sleep.fallasleep.views.activitys.FocusSleepActivity
import com.drarerix.dreams.sleep.fallasleep.views.activitys.SweetSleepActivity
import com.drarerix.dreams.sleep.fallasleep.widgets.BottomSubPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

class SessionTest : AppTest() {
    /**
     * The second generated sound; the checks below expect the ocean image and the ocean raw sound
     * for it.
     */
    private val sound = ResponseUtils.generateSleepData()[1]
    /**
     * Set by the create listener, so it always holds the most recently created player.
     */
    private lateinit var player: MediaPlayer

    @Before
    fun registerTheSounds() {
        // Registers 60 s of media for three raw sounds, so the shadow player can load them; the 0
        // is the preparation delay.
        for (raw in listOf(R.raw.raining, R.raw.ocean, R.raw.forests)) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://${app.packageName}/$raw"),
                ShadowMediaPlayer.MediaInfo(60_000, 0))
        }
        ShadowMediaPlayer.setCreateListener { mediaPlayer, _ -> player = mediaPlayer }
    }

    private fun createSession(): ActivityController<FocusSleepActivity> {
        // startSleep from the library only records an intent; the test takes that intent and
        // builds the session activity from it.
        FocusSleepActivity.startSleep(start<SweetSleepActivity>().get(), sound)
        val intent: Intent = shadowOf(app).nextStartedActivity
        // Not made visible: Robolectric runs the ShBoWView's endless animation to its end at once,
        // moving the clock on by seconds.
        return Robolectric.buildActivity(FocusSleepActivity::class.java, intent).create()
    }

    /**
     * Takes the session to resumed, then runs the tasks that starting it posted.
     */
    private fun startSession() = createSession().start().resume().also { idle() }

    private fun FocusSleepActivity.count() = findViewById<TextView>(R.id.count).text.toString()

    @Test
    fun sessionShowsTheSoundCountsDownAndPlays() {
        val session = startSession().get()
        assertEquals(R.mipmap.sl_ocea, shadowOf(session.findViewById<ImageView>(R.id.bg).drawable).createdFromResId)
        assertTrue(session.findViewById<TextView>(R.id.date).text.isNotBlank())
        // The countdown starts at 60:00 and drops one second per second of idle time, so 60:00
        // becomes 59:59.
        assertEquals("60:00", session.count())
        assertEquals(DataSource.toDataSource("android.resource://${app.packageName}/${R.raw.ocean}"),
            shadowOf(player).dataSource)
        assertTrue(player.isPlaying)
        idle(1000)
        assertEquals("59:59", session.count())
    }

    @Test
    fun theSoundPlaysAsSoonAsItIsLoaded() {
        // The session is only created, not started or resumed, yet the player already plays.
        createSession()
        assertTrue(player.isPlaying)
    }

    @Test
    fun stopPausesInPlaceAndContinueResumes() {
        val session = startSession().get()
        // After 2 s the count is 59:58. It holds there through the 5 s pause, and one second after
        // continue it reads 59:57.
        idle(2000)
        val stop = session.findViewById<TextView>(R.id.t_continue)
        stop.performClick()
        idle()
        assertEquals("Continue", stop.text.toString())
        assertFalse(player.isPlaying)
        // Stopping also opens the subscribe sheet.
        assertTrue(popup() is BottomSubPopup)
        idle(5000)
        assertEquals("59:58", session.count())
        stop.performClick()
        idle(1000)
        assertEquals("Stop", stop.text.toString())
        assertTrue(player.isPlaying)
        assertEquals("59:57", session.count())
    }

    @Test
    fun stopStillPausesAfterLeavingAndComingBack() {
        val session = startSession()
        val stop = session.get().findViewById<TextView>(R.id.t_continue)
        stop.performClick()
        // Pausing and resuming the screen restarts playback even after a stop, and the next tap on
        // the button pauses again rather than continuing.
        session.pause().resume()
        assertTrue(player.isPlaying)
        stop.performClick()
        assertEquals("Continue", stop.text.toString())
        assertFalse(player.isPlaying)
    }

    @Test
    fun paywallComesAfterTwentySecondsOnce() {
        startSession()
        // Nothing shows at 19 s. One more second brings the subscribe sheet, and a further minute
        // adds no second dialog.
        idle(19_000)
        assertTrue(ShadowDialog.getShownDialogs().isEmpty())
        idle(1000)
        assertTrue(popup() is BottomSubPopup)
        idle(60_000)
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun leavingPausesAndClosingReleases() {
        val session = startSession()
        session.pause()
        assertFalse(player.isPlaying)
        session.resume()
        assertTrue(player.isPlaying)
        session.pause().stop().destroy()
        // END is the shadow player's state once the player is released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
    }

    @Test
    fun soundSheetInASessionOnlyCloses() {
        val session = startSession().get()
        session.findViewById<View>(R.id.menu).performClick()
        idle()
        // Inside a session, the sound sheet's enter button only closes the sheet; no new dialog is
        // added.
        popup().click(R.id.enter)
        idle(300)
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
