/*
 * Stand-in for the XPopup popup library, which no registry here serves: the builder that the app
 * calls, carrying its settings to the popup that it shows.
 */
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.BasePopupView

class XPopup {

    /** The popup carries its own context, so the builder keeps none. */
    class Builder(@Suppress("UNUSED_PARAMETER") context: Context) {
        private var dismissOnBackPressed = true
        private var dismissOnTouchOutside = true
        private var enableDrag = true

        fun dismissOnBackPressed(value: Boolean) = apply { dismissOnBackPressed = value }

        fun dismissOnTouchOutside(value: Boolean) = apply { dismissOnTouchOutside = value }

        fun enableDrag(value: Boolean) = apply { enableDrag = value }

        fun asCustom(popup: BasePopupView): BasePopupView {
            popup.dismissOnBackPressed = dismissOnBackPressed
            popup.dismissOnTouchOutside = dismissOnTouchOutside
            popup.enableDrag = enableDrag
            return popup
        }
    }
}
