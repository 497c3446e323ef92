/*
 * Wraps a token string as the Huawei variant of AuthTokenData.
 */
package com.lannetia.auth.social.presentation

class HuaweiAuthTokenData(
    token: String
) : AuthTokenData(token)
