/*
 * Renders the app's custom widgets into bitmaps with native graphics, then reads single pixels. It
 * checks CircleLayout's rounded clip, ShBoWView's growing circle and its animation stopping once
 * removed, and a button that shrinks while pressed.
 */
package com.drarerix.dreams.sleep.fallasleep

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.drarerix.dreams.sleep.fallasleep.views.activitys.MainActivity
import com.drarerix.dreams.sleep.fallasleep.widgets.CircleLayout
import com.drarerix.dreams.sleep.fallasleep.widgets.ShBoWView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WidgetsTest : AppTest() {

    /**
     * Measures the view at exactly size by size, lays it out at the origin, and draws it into a
     * new ARGB bitmap.
     */
    private fun View.render(size: Int): Bitmap {
        measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY))
        layout(0, 0, size, size)
        return Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }
    }

    @Test
    fun circleLayoutClipsItsChildrenToItsRadius() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.radius, "20px").build()
        val layout = CircleLayout(app, attrs)
        layout.addView(View(app).apply { setBackgroundColor(Color.RED) }, FrameLayout.LayoutParams(-1, -1))
        val bitmap = layout.render(100)
        // With a 20 px radius, (1,1) lies about 27 px from the corner circle's centre at (20,20),
        // so it stays clear. The middle and (20,1), where the straight top edge begins, keep the
        // child's red.
        assertEquals(0, Color.alpha(bitmap.getPixel(1, 1)))
        assertEquals(Color.RED, bitmap.getPixel(50, 50))
        assertEquals(Color.RED, bitmap.getPixel(20, 1))
    }

    @Test
    fun shBoWViewDrawsAGrowingCircle() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.r_color, "#ff00ff00").build()
        val view = ShBoWView(app, attrs)
        view.render(100)
        // Robolectric ends a repeating animation at once: the tests set its time instead.
        view.animator!!.currentPlayTime = 500
        val bitmap = view.render(100)
        // At 500 ms the circle covers the centre but not (50,5), 45 px out; by 1500 ms it reaches
        // that far.
        assertEquals(Color.GREEN, bitmap.getPixel(50, 50))
        assertEquals(0, Color.alpha(bitmap.getPixel(50, 5)))
        view.animator!!.currentPlayTime = 1500
        assertEquals(Color.GREEN, view.render(100).getPixel(50, 5))
    }

    @Test
    fun shBoWViewStopsItsAnimationWhenRemoved() {
        val activity = start<MainActivity>().get()
        val view = ShBoWView(activity, null)
        activity.setContentView(view)
        view.render(100)
        activity.setContentView(View(activity))
        // Replacing the content view detaches the widget, and its animator must then no longer be
        // started.
        assertFalse(view.animator!!.isStarted)
    }

    @Test
    fun pressedButtonScalesDownAndStillClicks() {
        val free = start<MainActivity>().get().findViewById<View>(R.id.free)
        // A press at (5,5) shrinks the button to 0.9 scale within 200 ms. The release 50 ms later
        // restores it and still counts as a click, which starts a purchase.
        free.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        idle(200)
        assertEquals(0.9f, free.scaleX)
        free.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        idle(200)
        assertEquals(1f, free.scaleX)
        assertEquals("Billing service did not connected.", toast())
    }
}
