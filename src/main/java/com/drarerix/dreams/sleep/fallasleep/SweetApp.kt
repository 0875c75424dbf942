/*
 * Sets up process-wide state when the application starts: it initialises the chart library and the
 * Kochava tracker, installs a bundled OTF font as the monospace typeface, and then computes the
 * sweet flag from the current time. The companion object holds values that other code reads,
 * namely two SKU strings, the tracker GUID, a main-thread Handler and a lazily created LiveData
 * for events. The sweet flag stays true until onCreate reassigns it.
 */
package com.drarerix.dreams.sleep.fallasleep

import android.app.Application
import android.graphics.Typeface
import android.os.Handler
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.github.mikephil.charting.utils.Utils
import com.kochava.base.Tracker
import java.text.SimpleDateFormat

class SweetApp : Application() {

    companion object {
        const val SKU_1_WEEK_S = "sweet2"
        const val SKU_1_WEEK = "sweet1"
        const val KOCHAVA_GUID: String = "kochava-app-guid-placeholder"
        val mHandler: Handler = ThreadUtils.getMainHandler()
        val eventMain: MutableLiveData<Any> by lazy { MutableLiveData() }
        var sweet = true
    }

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        //集成kochava
        Tracker.configure(
            Tracker.Configuration(applicationContext)
                .setAppGuid(KOCHAVA_GUID)
                .setLogLevel(4)
        )
        LogUtils.e("ver", Tracker.getVersion())
        //OTF 外来字体
        val typeface = Typeface.createFromAsset(assets, "font/SW-RegularAlternate.otf")
        try {
            // Replaces the static Typeface.MONOSPACE through reflection, so later lookups of the
            // monospace typeface get this font; if that fails, the default stays.
            val monospaceField = Typeface::class.java.getDeclaredField("MONOSPACE")
            monospaceField.isAccessible = true
            monospaceField.set(null, typeface)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // sweet 仅在 2022-11-26 及之后为 true
        val now = TimeUtils.getNowDate()
        val c = SimpleDateFormat("yyyy-MM-dd")
        val start = c.parse("2022-11-26")
        // The string parses to midnight in the default time zone.
        sweet = (now.time >= start.time)
    }
}
