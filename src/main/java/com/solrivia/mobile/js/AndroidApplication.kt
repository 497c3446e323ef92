package com.solrivia.mobile.js

import android.content.Context
import com.solrivia.mobile.js.modules.ApplicationBase
import com.solrivia.mobile.ktx.openExternalLink

/**
 * Opens the URLs the JavaScript side asks for in the system's handler for them.
 */
class AndroidApplication(
    private val context: Context,
) : ApplicationBase() {
    override fun openUrl(url: String) {
        // The Boolean from openExternalLink is dropped, so a URL no app takes is ignored.
        context.openExternalLink(url)
    }
}
