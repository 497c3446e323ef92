// Stand-in for com.yandex.authsdk.YandexAuthResult of the Yandex auth SDK (not served).
package com.yandex.authsdk

sealed class YandexAuthResult {
    class Success(val token: YandexAuthToken) : YandexAuthResult()
    class Failure(val exception: Exception) : YandexAuthResult()
    object Cancelled : YandexAuthResult()
}
