/*
 * Shape of a parsed impression; its declared field names also serve as the required JSON keys
 * during parsing.
 */
package com.lannetia.ads.domain.impressions

data class ImpressionParsedData(
    val currency: String,
    val revenueUSD: Float,
    val precision: String,
    val revenue: Float,
    val requestId: String,
    val blockId: String,
    val adType: String,
    val ad_unit_id: String,
    val network: ImpressionParsedNetworkData? = null
)
