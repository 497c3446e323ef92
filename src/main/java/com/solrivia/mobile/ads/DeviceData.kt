package com.solrivia.mobile.ads

import kotlinx.serialization.Serializable

/**
 * The device facts handed to the JavaScript side (deviceDataService.getDeviceData).
 */
@Serializable
data class DeviceData(
    val screenDensity: Float? = null,
    val screenW: Int? = null,
    val screenH: Int? = null,
    val deviceMake: String? = null,
    val deviceModel: String? = null,
    val deviceOs: String? = null,
    val deviceOsType: String? = null,
    val deviceOsVer: String? = null,
    val deviceLanguage: String? = null,
    val deviceAgent: String? = null,
    val carrier: String? = null,
    val connectionCarrier: String? = null,
    val connectionType: Int? = null,
    val adId: String? = null,
    val adLimitTracking: Boolean? = null,
    val ssaiId: String? = null,
    val mSrc: String? = null,
)
