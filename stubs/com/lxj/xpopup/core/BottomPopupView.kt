/*
 * Stand-in for the XPopup popup library, which no registry here serves: a popup that sits at the
 * bottom of the screen, across its width, and that a drag down closes while dragging is enabled.
 */
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.Window

abstract class BottomPopupView(context: Context) : BasePopupView(context) {
    private var downY = 0f

    override fun placeWindow(window: Window) {
        window.setGravity(Gravity.BOTTOM)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!enableDrag) return super.onTouchEvent(event)
        val dragged = (event.rawY - downY).coerceAtLeast(0f)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = event.rawY
            MotionEvent.ACTION_MOVE -> translationY = dragged
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                if (dragged > height / 3f) dismiss() else translationY = 0f
        }
        return true
    }
}
