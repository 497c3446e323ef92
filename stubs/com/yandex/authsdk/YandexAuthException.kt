// Stand-in for com.yandex.authsdk.YandexAuthException of the Yandex auth SDK (sign-in SDK, not
// served): a sign-in that failed with the SDK's error text.
package com.yandex.authsdk

class YandexAuthException(message: String?) : Exception(message)
