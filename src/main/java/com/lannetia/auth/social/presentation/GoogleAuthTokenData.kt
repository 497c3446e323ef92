/*
 * Wraps a token string as the Google variant of AuthTokenData.
 */
package com.lannetia.auth.social.presentation

class GoogleAuthTokenData(
    token: String
) : AuthTokenData(token)
