/*
 * Holds the app key and user id passed to the repository's listen call.
 */
package com.lannetia.offerwall.domain

internal data class IronSourceInitParams(
    val appId: String = "IRONSOURCE_APP_KEY",
    val userId: String,
)
