/*
 * Holds the page size for subscription requests, defaulting to 20.
 */
package com.lannetia.subscriptions.domain

import drug.vokrug.config.IJsonConfig

data class SubscriptionsRequestConfig(
    val limit: Long = 20L
) : IJsonConfig {

    /**
     * Accepts every limit value, including zero or negative ones.
     */
    override fun validate(): Boolean {
        return true
    }
}
