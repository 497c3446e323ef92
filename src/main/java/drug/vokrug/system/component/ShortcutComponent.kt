/*
 * Keeps an app-icon badge count and creates home-screen shortcuts through either the legacy
 * launcher broadcast or the pinned-shortcut API, chosen by OS version. The badge count lives in
 * shared preferences under the key given by shortcutBadgeCount. The increase call reads the stored
 * count, writes count plus one, then hands it to showShortcutNotification. Below API 26 that
 * method stores the count again and pushes it to the launcher through ShortcutBadger. Removal
 * clears the key and sets the badge to zero.
 */
package drug.vokrug.system.component

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import drug.vokrug.annotations.ApplicationScope
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.deeplink.IDeepLinkUseCases
import drug.vokrug.stats.Statistics
import drug.vokrug.system.IShortcutUseCases
import drug.vokrug.utils.Utils
import me.leolin.shortcutbadger.ShortcutBadgeException
import me.leolin.shortcutbadger.ShortcutBadger

@ApplicationScope
class ShortcutComponent(private val context: Context) : IShortcutUseCases, IDestroyable {

    /**
     * Only the preferences and key of this object are used, so every method reads and writes the
     * same stored value.
     */
    private val shortcutBadgeCount = qr.PreferenceCounter(context, "shortcutBadge")

    @Suppress("DEPRECATION")
    override fun addShortcut() {
        val shortcutIntent = Utils.getLauncherIntent(context)

        // Legacy install request that puts the launcher intent on the home screen under the app
        // label and icon; "duplicate" set to false goes with it.
        val intent = Intent()
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent)
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getString(context.applicationInfo.labelRes))
        intent.putExtra("package_name", context.packageName)
        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(context, context.applicationInfo.icon))
        intent.putExtra("duplicate", false)
        intent.action = INTENT_ACTION
        context.sendBroadcast(intent)
    }

    override fun increaseShortcutNotification() {
        val preferences = shortcutBadgeCount.preferences
        val key = shortcutBadgeCount.key
        // A missing key reads as 0, so the first call stores and shows 1; a stored 4 becomes 5.
        val notificationCount = preferences.getLong(key, 0L) + 1L
        preferences.edit().putLong(key, notificationCount).apply()
        showShortcutNotification(notificationCount.toInt())
    }

    override fun removeShortcutNotification() {
        // From API 26 on, neither the stored count nor the badge is touched.
        if (Build.VERSION.SDK_INT < 26) {
            // A failed commit is only logged, and the badge is still reset to zero below.
            if (!shortcutBadgeCount.preferences.edit().remove(shortcutBadgeCount.key).commit()) {
                CrashCollector.logException(IllegalStateException("commit failed. The class is not thread safe and needs synchronization"))
            }
            try {
                ShortcutBadger.applyCountOrThrow(context, 0)
            } catch (e: ShortcutBadgeException) {
                Log.isLoggable("ShortcutBadger", Log.DEBUG)
            } catch (e: OutOfMemoryError) {
                CrashCollector.logException(e)
            }
        }
    }

    override fun showShortcutNotification(count: Int) {
        // On API 26 and above it returns here, before the preference write and the ShortcutBadger
        // call.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationCompat.Builder(context, "com.mocomedia.drugvokrug.").setNumber(count).build()
            return
        }
        try {
            if (!shortcutBadgeCount.preferences.edit().putLong(shortcutBadgeCount.key, count.toLong()).commit()) {
                CrashCollector.logException(IllegalStateException("commit failed. The class is not thread safe and needs synchronization"))
            }
            ShortcutBadger.applyCountOrThrow(context, count)
            Statistics.systemAction("shortcut_badge.success")
        } catch (e: Exception) {
            Statistics.systemAction("shortcut_badge.fail")
            var userAgent = Components.getClientCore().phoneInfo.userAgent
            // Caps the user agent at 20 characters, so a 35-character value keeps only its first
            // 20 in the statistic name.
            if (userAgent.length > 20) {
                userAgent = userAgent.substring(0, 20)
            }
            Statistics.systemAction("shortcut_badge.unsupported.$userAgent")
        }
    }

    @Suppress("DEPRECATION")
    override fun addShortcut(image: Bitmap, title: String, deepLink: Uri) {
        val shortcutIntent = Intent()
        val launchIntent = Utils.getLauncherIntent(context)
        // The extras mark the launch as coming from a shortcut, and the data carries the deep link
        // to open.
        launchIntent.putExtra("drug.vokrug.deeplink.EXTRA_STAT_KEY", "shortcut")
        launchIntent.putExtra("drug.vokrug.deeplink.EXTRA_SOURCE", IDeepLinkUseCases.Source.SHORTCUT.value)
        launchIntent.data = deepLink
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME)
        if (Build.VERSION.SDK_INT >= 26) {
            // The deep link string is the shortcut id, so two shortcuts with the same link share
            // one id.
            val shortcutId = deepLink.toString()
            val shortcut = ShortcutInfo.Builder(context, shortcutId)
                    .setShortLabel(title)
                    .setLongLabel(title)
                    .setIcon(Icon.createWithBitmap(image))
                    .setIntent(launchIntent)
                    .build()
            // Throws if the system returns no ShortcutManager; no callback is passed for the pin
            // result.
            context.getSystemService(ShortcutManager::class.java)!!.requestPinShortcut(shortcut, null)
        } else {
            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launchIntent)
            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, title)
            shortcutIntent.action = INTENT_ACTION
            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, image)
        }
        context.sendBroadcast(shortcutIntent)
    }

    companion object {
        private const val INTENT_ACTION = "com.android.launcher.action.INSTALL_SHORTCUT"
    }

    /**
     * Holds no resources, so there is nothing to release.
     */
    override fun destroy() {
    }
}
