package com.solrivia.mobile.logger

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Event to log
 *
 * @property source [LogSource] as source of log
 * @property eventName Event name
 * @property timestamp Timestamp which event happened
 * @property appKey Application key
 * @property bundle App bundle name
 * @property os OS
 * @property osv OS version
 * @property ifa Identifier for advertising
 * @property uniqueId Device unique ID
 * @property displayManagerVer Display manager version
 * @property appVersion App version
 * @property bidId Bid ID
 * @property requestId Request ID
 * @property opportunityId Opportunity ID
 * @property placement Placement ID
 * @property duration Duration
 * @property url URL
 * @property ipv4 IPv4 address
 * @property ipv6 IPv6 address
 * @property errorCode Error code
 * @property error Error
 * @property message Message
 */
@Serializable
data class LogEvent(
    val source: LogSource,
    @SerialName("event_name") val eventName: String,
    val timestamp: Long,
    @SerialName("app_key") val appKey: String? = null,
    val bundle: String? = null,
    val os: String? = null,
    val osv: String? = null,
    val ifa: String? = null,
    @SerialName("unique_id") val uniqueId: String? = null,
    @SerialName("displaymanagerver") val displayManagerVer: String? = null,
    @SerialName("app_version")  val appVersion: String? = null,
    @SerialName("bid_id") val bidId: String? = null,
    @SerialName("request_id") val requestId: String? = null,
    @SerialName("opportunity_id") val opportunityId: String? = null,
    val placement: String? = null,
    val duration: Long? = null,
    val url: String? = null,
    val ipv4: String? = null,
    val ipv6: String? = null,
    @SerialName("error_code") val errorCode: Int? = null,
    val error: String? = null,
    val message: String? = null,
)
