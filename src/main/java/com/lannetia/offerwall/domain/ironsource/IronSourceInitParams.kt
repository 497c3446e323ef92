/*
 * Holds the app id and user id that listen receives.
 */
package com.lannetia.offerwall.domain.ironsource

data class IronSourceInitParams(
    val appId: String = "IRONSOURCE_APP_KEY",
    val userId: String
)
