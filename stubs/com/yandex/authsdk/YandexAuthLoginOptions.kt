// Stand-in for com.yandex.authsdk.YandexAuthLoginOptions of the Yandex auth SDK (not served).
package com.yandex.authsdk

class YandexAuthLoginOptions
