// Stand-in for com.yandex.authsdk.YandexAuthToken of the Yandex auth SDK (not served).
package com.yandex.authsdk

class YandexAuthToken(val value: String, val expiresIn: Long)
