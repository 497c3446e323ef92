// Stand-in for com.yandex.authsdk.YandexAuthOptions of the Yandex auth SDK (sign-in SDK, not
// served).
package com.yandex.authsdk

import android.content.Context

class YandexAuthOptions(val context: Context) {
    /** Older form of the SDK, with the SDK's own logging switched on or off. */
    var loggingEnabled: Boolean = false
        private set

    constructor(context: Context, loggingEnabled: Boolean) : this(context) {
        this.loggingEnabled = loggingEnabled
    }
}
