/*
 * Stand-in for the XPopup popup library, which no registry here serves: a popup is this view,
 * holding its layout, shown in a Dialog over the activity that it was made with.
 */
package com.lxj.xpopup.core

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout

abstract class BasePopupView(context: Context) : FrameLayout(context) {
    internal var dismissOnBackPressed = true
    internal var dismissOnTouchOutside = true
    internal var enableDrag = true
    private var dialog: Dialog? = null

    protected abstract fun getImplLayoutId(): Int

    /** Runs once, after the layout is on screen, so its views can be looked up. */
    protected open fun initPopupContent() {
    }

    /** Places the popup in its window; by default it sits in the middle at its own size. */
    protected open fun placeWindow(window: Window) {
        window.setGravity(Gravity.CENTER)
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun show(): BasePopupView {
        val firstShow = dialog == null
        val shown = dialog ?: createDialog().also { dialog = it }
        shown.show()
        if (firstShow) initPopupContent()
        doShowAnimation()
        return this
    }

    private fun createDialog() = object : Dialog(context) {
        override fun onBackPressed() {
            if (dismissOnBackPressed) this@BasePopupView.dismiss()
        }
    }.apply {
        LayoutInflater.from(this@BasePopupView.context)
            .inflate(getImplLayoutId(), this@BasePopupView, true)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(this@BasePopupView)
        setCanceledOnTouchOutside(dismissOnTouchOutside)
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            placeWindow(it)
        }
    }

    open fun dismiss() {
        val shown = dialog ?: return
        doDismissAnimation()
        Handler(Looper.getMainLooper()).postDelayed({ shown.dismiss() }, ANIMATION_DURATION)
    }

    protected open fun doShowAnimation() {
        alpha = 0f
        animate().alpha(1f).setDuration(ANIMATION_DURATION).start()
    }

    protected open fun doDismissAnimation() {
        animate().alpha(0f).setDuration(ANIMATION_DURATION).start()
    }

    private companion object {
        const val ANIMATION_DURATION = 200L
    }
}
