package com.solrivia.mobile.ktx

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens [url] in the app the system picks for it (a browser or a store). Returns false when no
 * app takes it.
 */
fun Context.openExternalLink(url: String): Boolean =
    try {
        // NEW_TASK is needed because the receiver may be a non-activity context, which cannot
        // start an activity without it.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        true
    } catch (e: ActivityNotFoundException) {
        // Only a missing handler is caught; other exceptions reach the caller.
        false
    }
