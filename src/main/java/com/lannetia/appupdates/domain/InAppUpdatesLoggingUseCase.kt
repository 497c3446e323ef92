/*
 * Writes in-app update events to logcat at error level, but only when the config enables logging.
 */
package com.lannetia.appupdates.domain

import android.util.Log
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases

class InAppUpdatesLoggingUseCase(private val configUseCases: IConfigUseCases) {
    private val tag = "IN_APP_UPDATE"

    /**
     * Read once, on the first log call; config changes after that are not seen by this instance.
     */
    private val loggingEnabled by lazy {
        configUseCases.getSafeJson(Config.IN_APP_UPDATES, InAppUpdatesConfig::class.java)
            .loggingEnabled
    }

    fun logInAppUpdateEvent(message: String) {
        if (!loggingEnabled) return

        Log.e(tag, message)
    }
}
