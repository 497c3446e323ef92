/*
 * Contract for storing, reading and clearing one active deeplink Uri.
 */
package com.lannetia.deeplink.domain

import android.net.Uri

interface DeeplinkStorageRepository {

    fun setActiveDeeplink(uri: Uri)
    fun getActiveDeeplink(): Uri?
    fun cleanUp()
}
