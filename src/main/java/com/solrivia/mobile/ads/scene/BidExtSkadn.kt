/*
 * Carries a bid extension's SKAN attribution settings as a kotlinx.serialization data class; every
 * field is nullable and defaults to null, so absent JSON keys decode as null.
 */
package com.solrivia.mobile.ads.scene

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BidExtSkadn(
    //SKAN配置
    val version:String? = null,//版本
    val network:String? = null,//广告网络ID
    val campaign:String? = null,//广告活动ID
    @SerialName("itunesitem")
    val itunesItem:String? = null,//广告投放引导页面的AppleStore ID
    @SerialName("sourceapp")
    val sourceApp:String? =  null,//广告投放是展示广告的APP的bundleID
    @SerialName("sourceidentifier")
    val sourceIdentifier:String? = null,//来源标识符
    @SerialName("coarse_conversion_value")
    val coarseConversionValue:String? = null,
    @SerialName("postback_sequence_index")
    val postbackSequenceIndex:Int? = null,
    @SerialName("productpageid")
    val productPageId:String? = null,//产品页ID
    val fidelities:List<Fidelity>? = null
)
