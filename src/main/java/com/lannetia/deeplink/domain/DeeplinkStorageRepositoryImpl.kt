/*
 * Keeps the active deeplink in memory, and each set replaces the previous one.
 */
package com.lannetia.deeplink.domain

import android.net.Uri

class DeeplinkStorageRepositoryImpl: DeeplinkStorageRepository {

    private var link: Uri? = null

    override fun setActiveDeeplink(deeplink: Uri) {
        link = deeplink
    }

    /**
     * Null before any set and after cleanUp.
     */
    override fun getActiveDeeplink() = link

    override fun cleanUp() {
        link = null
    }


}
