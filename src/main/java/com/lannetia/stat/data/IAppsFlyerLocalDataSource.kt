/*
 * Calls into the attribution SDK; each takes a Context, and startTracking also needs the key and
 * OneLink template id.
 */
package com.lannetia.stat.data

import android.content.Context

interface IAppsFlyerLocalDataSource {
    fun startTracking(appsFlyerDevKey: String, oneLinkTemplateId: String, appContext: Context)
    fun setUserId(userId: String, appContext: Context)
    fun trackRegistration(appContext: Context)
    fun trackPurchase(appContext: Context, itemSku: String, revenue: Float)
}
