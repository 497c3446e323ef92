/*
 * Declares analytics calls for session start, registration, purchases and user identity.
 */
package com.lannetia.statistics.domain

interface IAppsFlyerRepository {
    fun startTracking()
    fun trackRegistration()
    fun trackPurchase(skuCode: String, usdPrice: Double)
    fun setUserId(userId: Long)
}
