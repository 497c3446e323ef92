// Stand-in for com.facebook.appevents.AppEventsLogger of the Facebook Android SDK (not served).
// Without the SDK there is nowhere to send app events: they are kept until flush and dropped.
package com.facebook.appevents

import android.app.Application
import android.content.Context
import android.os.Bundle

class AppEventsLogger private constructor(val applicationId: String?) {
    private val pending = ArrayList<Pair<String, Bundle?>>()

    fun logEvent(eventName: String, parameters: Bundle?) {
        pending.add(eventName to parameters)
    }

    fun flush() {
        pending.clear()
    }

    companion object {
        @JvmStatic
        fun newLogger(context: Context, applicationId: String?): AppEventsLogger = AppEventsLogger(applicationId)

        @JvmStatic
        fun activateApp(application: Application) {
        }
    }
}
