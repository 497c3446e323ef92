// Stand-in for com.vk.api.sdk.ui.VKWebViewAuthActivity of the VK Android SDK (not served).
// Without the SDK there is no VK sign-in page: the activity answers at once as cancelled.
package com.vk.api.sdk.ui

import android.app.Activity
import android.os.Bundle

class VKWebViewAuthActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}
