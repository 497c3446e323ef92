/*
 * Opens a URL in a Custom Tab with the page title shown and the URL bar allowed to hide, and
 * reports whether it launched.
 */
package com.solrivia.mobile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.browser.customtabs.CustomTabsIntent

object AndroidEmbeddedURLOpener {
    fun openUrl(
        context: Context,
        landingUrl: String?,
    ): Boolean =
        !landingUrl.isNullOrBlank() && runCatching { openInCustomTabs(context, landingUrl) }.isSuccess

    private fun openInCustomTabs(
        ctx: Context,
        url: String,
    ) {
        val uri = Uri.parse(url)
        val builder =
            CustomTabsIntent
                .Builder()
                .apply {
                    setShowTitle(true)
                    setUrlBarHidingEnabled(true)
                }.build()

        // An activity started from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (ctx !is Activity) {
            builder.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        builder.launchUrl(ctx, uri)
    }
}
