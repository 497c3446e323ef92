/*
 * Exposes SharedPreferences from prefsHolder and logs under tag VKSdkApi only when level is at or
 * above the minimum read from prefsHolder; ordinals 0 to 3 map to verbose, debug, warning and
 * error, others log nothing. prefsHolder must be set before either call.
 */
package vk.sdk.core

import android.content.SharedPreferences
import android.util.Log
import logging.LogLevel

open class VkLogger {
    lateinit var prefsHolder: Lazy<Any>

    open fun getPrefs(): SharedPreferences = prefsHolder.value as SharedPreferences

    open fun log(
        level: LogLevel,
        message: String?,
        exception: Throwable?,
    ) {
        if (level >= prefsHolder.value as LogLevel) {
            when (level.ordinal) {
                0 -> Log.v("VKSdkApi", message, exception)
                1 -> Log.d("VKSdkApi", message, exception)
                2 -> Log.w("VKSdkApi", message, exception)
                3 -> Log.e("VKSdkApi", message, exception)
            }
        }
    }
}
