// Stand-in for com.yandex.authsdk.YandexAuthOptions of the Yandex auth SDK (sign-in SDK, not
// served).
package com.yandex.authsdk

import android.content.Context

class YandexAuthOptions(val context: Context)
