/*
 * Applies one of two OpenType fonts bundled under assets/font to a TextView; each call loads the
 * typeface again with Typeface.createFromAsset, which throws if the asset path is missing.
 */
package com.drarerix.dreams.sleep.fallasleep.util

import android.graphics.Typeface
import android.widget.TextView

class TextTypeUtils{
    companion object{
        fun largeText(textView: TextView){
            val typeFace = Typeface.createFromAsset(textView.context.assets,
                    "font/SW-BlackAlternate.otf")
            textView.typeface = typeFace
        }

        fun boldText(textView: TextView){
            val typeFace = Typeface.createFromAsset(textView.context.assets,
                    "font/SW-BoldAlternate.otf")
            textView.typeface = typeFace
        }
    }
}
