package com.drarerix.dreams.sleep.fallasleep

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.Utils
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Runs the app under Robolectric, with the helpers that the tests share.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app: Application get() = RuntimeEnvironment.getApplication()

    /** On a device utilcode's own provider hands it the app; here each test has a new app. */
    @Before
    fun pointUtilsAtThisApp() {
        Utils.init(app)
    }

    fun idle(millis: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    inline fun <reified T : Activity> start(intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(T::class.java, intent).setup().also { idle() }

    fun nextStarted(): String? = shadowOf(app).nextStartedActivity?.component?.className

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** The popup on top: the content of the latest dialog. */
    fun popup(): View = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    fun View.click(id: Int) = findViewById<View>(id).performClick()
}
