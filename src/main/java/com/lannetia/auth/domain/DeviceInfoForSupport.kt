/*
 * Immutable holder of five device description strings; the generated equality compares all five
 * fields.
 */
package com.lannetia.auth.domain

data class DeviceInfoForSupport(
    val deviceName: String,
    val deviceModel: String,
    val osVersion: String,
    val userAgent: String,
    val operatorCode: String,
)
