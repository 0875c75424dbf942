/*
 * Stand-in for the XPopup popup library, which no registry here serves: a popup that fills the
 * screen.
 */
package com.lxj.xpopup.impl

import android.content.Context
import android.view.ViewGroup
import android.view.Window
import com.lxj.xpopup.core.BasePopupView

abstract class FullScreenPopupView(context: Context) : BasePopupView(context) {

    override fun placeWindow(window: Window) {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
