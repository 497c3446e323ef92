/*
 * Yandex variant of AuthTokenData, built from the SDK token value.
 */
package com.lannetia.auth.social.presentation

class YandexAuthTokenData(
    token: String
) : AuthTokenData(token)
