/*
 * Google sign-in settings, enabled by default only for the MARKET distribution flavor; appId is
 * the client id passed to requestIdToken.
 */
package com.lannetia.auth.social.data

import drug.vokrug.DistributionFlavor
import drug.vokrug.getDistributionFlavor

class GoogleAuthConfig(
    enabled: Boolean = getDistributionFlavor("market") == DistributionFlavor.MARKET,
    val appId: String = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com",
) : AuthItemConfig(
    enabled = enabled
)
