/*
 * Facebook login settings with defaults for the app id, a comma-separated permission list and two
 * statistics flags; enabled goes to the base.
 */
package com.lannetia.auth.social.data

class FacebookAuthConfig(
    enabled: Boolean = false,
    val appId: String = "YOUR_FACEBOOK_APP_ID",
    val permissions: String = "public_profile,user_birthday,user_hometown,user_location,email",
    val collectSessionStat: Boolean = true,
    val collectFirstLoginStat: Boolean = true,
) : AuthItemConfig(
    enabled = enabled
)
