/*
 * Shared helper for the share activities. It reads the photo Uri from an incoming ACTION_SEND
 * intent, granting read access to each matching activity. It returns null, and finishes the
 * activity, when the action differs or the grant fails.
 */
@file:JvmName("ShareActivitiesKt")

package drug.vokrug.activity.share

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import drug.vokrug.crash.CrashCollector

internal fun AppCompatActivity.extractPhotoUri(): Uri? {
    val action = intent.action
    if (action != Intent.ACTION_SEND) {
        finish()
        return null
    }
    // A missing EXTRA_STREAM returns null without finishing the activity.
    return intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)?.let { stream ->
        try {
            // let every activity able to handle the intent read the shared uri
            val resInfoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            for (resolveInfo in resInfoList) {
                val packageName = resolveInfo.activityInfo.packageName
                grantUriPermission(packageName, stream, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            stream
        } catch (e: Throwable) {
            CrashCollector.logException(e)
            finish()
            null
        }
    }
}
