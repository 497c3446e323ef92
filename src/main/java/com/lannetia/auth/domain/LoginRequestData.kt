/*
 * Immutable data class bundling a login request's auth type and parameters, device info, ordered
 * hardware IDs, user info, capability flags and version numbers; only refId may be null.
 */
package com.lannetia.auth.domain

import drug.vokrug.auth.domain.AuthType

data class LoginRequestData(
    val authType: AuthType,
    val authParams: List<String>,
    val deviceInfo: DeviceInfoForSupport,
    val orderedHardwareIds: List<String>,
    val userInfo: List<String>,
    val capabilities: List<Boolean>,
    val refId: Long?,
    val versionCode: Long,
    val personalConfigVersion: Long,
)
