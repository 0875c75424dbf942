/*
 * Stand-in for the Kochava install-attribution SDK, a service that is not rebuilt here: it keeps
 * the configuration, sends nothing anywhere and logs each event that it is given, with its fields,
 * under the tag "Tracker".
 */
package com.kochava.base

import android.content.Context
import android.util.Log

object Tracker {
    private const val TAG = "Tracker"
    private var configuration: Configuration? = null

    fun configure(configuration: Configuration) {
        this.configuration = configuration
        Log.i(TAG, "configured: app guid ${configuration.appGuid}, log level ${configuration.logLevel}")
    }

    fun getVersion() = "stand-in"

    fun sendEvent(event: Event) {
        Log.i(TAG, "event ${event.type}: ${event.fields}")
    }

    /** The SDK reads its app's context; the stand-in sends nothing, so it keeps none. */
    class Configuration(@Suppress("UNUSED_PARAMETER") context: Context) {
        internal var appGuid = ""
        internal var logLevel = 0

        fun setAppGuid(guid: String) = apply { appGuid = guid }

        fun setLogLevel(level: Int) = apply { logLevel = level }
    }

    class Event(val type: Int) {
        internal val fields = linkedMapOf<String, Any>()

        fun setPrice(price: Double) = apply { fields["price"] = price }

        fun setName(name: String) = apply { fields["name"] = name }

        fun setCurrency(currency: String) = apply { fields["currency"] = currency }

        fun setGooglePlayReceipt(json: String, signature: String) = apply {
            fields["receipt"] = json
            fields["signature"] = signature
        }
    }
}
