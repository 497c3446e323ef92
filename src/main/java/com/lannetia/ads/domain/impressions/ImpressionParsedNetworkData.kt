/*
 * Network details of an impression; each value defaults to an empty string.
 */
package com.lannetia.ads.domain.impressions

data class ImpressionParsedNetworkData(
        val name: String = "",
        val adapter: String = "",
        val ad_unit_id: String = ""
)
