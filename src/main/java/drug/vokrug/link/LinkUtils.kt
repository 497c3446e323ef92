/*
 * Opens a URL outside the app. It prefers a Custom Tab that shows the page title. When no activity
 * resolves the Custom Tabs intent, it falls back to a plain ACTION_VIEW intent. The two overloads
 * differ only in that the Activity one can start the fallback for a result. A missing handler is
 * logged rather than thrown.
 */
package drug.vokrug.link

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import drug.vokrug.crash.CrashCollector

fun openExternalLink(context: Context, url: String) {
    val builderIntent = CustomTabsIntent.Builder().apply {
        setShowTitle(true)
    }
    val intent = builderIntent.build()
    try {
        val uri: Uri = Uri.parse(url)
        // The query uses no extra flags. An empty result sends control to the generic view intent
        // instead of the Custom Tab.
        val activities: MutableList<ResolveInfo> = context.packageManager.queryIntentActivities(intent.intent, 0)
        if (activities.size > 0) {
            intent.launchUrl(context, uri)
        } else {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    } catch (exception: ActivityNotFoundException) {
        CrashCollector.logException(exception)
    }
}

fun openExternalLink(activity: Activity, url: String, requestCode: Int? = null) {
    val builderIntent = CustomTabsIntent.Builder().apply {
        setShowTitle(true)
    }
    val intent = builderIntent.build()
    try {
        val uri: Uri = Uri.parse(url)
        val activities: MutableList<ResolveInfo> = activity.packageManager.queryIntentActivities(intent.intent, 0)
        if (activities.size > 0) {
            intent.launchUrl(activity, uri)
        } else {
            val webIntent = Intent(Intent.ACTION_VIEW, uri)
            // A null requestCode means no result is expected, so the plain startActivity path is
            // used.
            if (requestCode != null) {
                activity.startActivityForResult(webIntent, requestCode)
            } else {
                activity.startActivity(webIntent)
            }

        }
    } catch (exception: ActivityNotFoundException) {
        CrashCollector.logException(exception)
    }
}
