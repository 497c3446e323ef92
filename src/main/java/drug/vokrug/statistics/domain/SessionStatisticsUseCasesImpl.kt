/*
 * Reports per-user session statistics: notification settings, permissions info and preference
 * values. Every dump goes through dumpStat, which checks and sets a repository flag first, so each
 * kind runs at most once per repository. Construction dumps notification stats at once;
 * flushSessionStats, also run on destroy, walks every SessionStat for the rest. Notification stats
 * also build a code-to-"1"/"0" array pushed to preferences and server.
 */
package drug.vokrug.statistics.domain

import android.content.Context
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.util.SparseArray
import androidx.core.app.NotificationManagerCompat
import androidx.preference.PreferenceManager
import drug.vokrug.ICommonNavigator
import drug.vokrug.R
import drug.vokrug.activity.settings.notifications.usecase.NotificationPreferencesUseCase
import drug.vokrug.annotations.UserScope
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.notifications.push.domain.INotificationsUseCases
import drug.vokrug.notifications.push.domain.NotificationTypes
import drug.vokrug.permissions.PermissionsManager
import drug.vokrug.stats.UnifyStatistics
import javax.inject.Inject

@UserScope
class SessionStatisticsUseCasesImpl @Inject constructor(
    private val repository: ISessionStatisticsRepository,
    private val notifications: INotificationsUseCases,
    private val commonNavigator: ICommonNavigator,
    private val context: Context
) : ISessionStatisticsUseCases, IDestroyable {

    init {
        dumpStat(SessionStat.NOTIFICATIONS, ::dumpNotificationsStat)
    }

    /**
     * NOTIFICATIONS is already flagged by init and is skipped; DEVICE_INFO gets flagged but runs
     * nothing, as flushStatForSession has no branch for it.
     */
    override fun flushSessionStats() = SessionStat.values().forEach { dumpStat(it) { flushStatForSession(it) } }

    private fun flushStatForSession(stat: SessionStat) {
        when (stat) {
            SessionStat.PERMISSION -> dumpPermissionsStat()
            SessionStat.PREFERENCES -> dumpPreferences()
            else -> {
            }
        }
    }

    private fun dumpPermissionsStat() {
        PermissionsManager.flushPermissionsInfo(context)
    }

    private fun dumpPreferences() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)

        val marketAvailable = commonNavigator.marketAvailable(context)
        UnifyStatistics.clientMarketAvailableSessionInfo(marketAvailable)
        // Each key is the resource's string text; a missing preference counts as true.
        for (sticker in listOf(R.string.show_stickers_hint)) {
            val stickerName = context.getString(sticker)
            UnifyStatistics.clientPreferenceSessionInfo(prefs.getBoolean(stickerName, true), stickerName)
        }
    }

    private fun dumpStat(stat: SessionStat, dumpAction: () -> Unit) {
        if (repository.isStatSent(stat)) return
        // The flag is set before the action runs, so an action that throws is not retried on a
        // later flush.
        repository.storeStatsSent(stat, true)
        dumpAction.invoke()
    }

    private fun dumpNotificationsStat() {
        val notificationsArray = SparseArray<String>()
        var notificationsDisabled: Boolean
        // From Android O on, each type is read from its own setting; earlier versions have only
        // the app-wide switch.
        if (SDK_INT >= Build.VERSION_CODES.O) {
            notificationsDisabled = true
            NotificationTypes.values().filter { it != NotificationTypes.UNDEFINED }
                .forEach {
                    val typeForSetting = when (it) {
                        // NEWS_IMAGE_POST reads the NEWS_CONTENT setting but keeps its own stat
                        // name and code.
                        NotificationTypes.NEWS_IMAGE_POST -> NotificationTypes.NEWS_CONTENT
                        else -> it
                    }
                    val isEnabled = notifications.isPushNotificationEnabled(typeForSetting.name)
                    // notificationsDisabled stays true only if every type is off; e.g. CHAT on and
                    // all others off gives false, so keys 16 and 17 both get "1".
                    if (notificationsDisabled && isEnabled) notificationsDisabled = false
                    UnifyStatistics.clientNotificationSessionSetting(it.statName, isEnabled)
                    val type = toSettingCode(it)
                    // Types with no code are still reported to statistics but left out of the
                    // array.
                    type?.run { notificationsArray.put(this, toIntAndString(isEnabled)) }
                }
        } else {
            val isEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
            notificationsDisabled = !isEnabled
            // Every type is reported with the single app-wide value, and the array holds only key
            // 16.
            NotificationTypes.values().filter { it != NotificationTypes.UNDEFINED }.forEach {
                UnifyStatistics.clientNotificationSessionSetting(it.statName, isEnabled)
            }
        }
        notificationsArray.put(16, toIntAndString(!notificationsDisabled))
        NotificationPreferencesUseCase.setPushSettingsToPrefsAndServer(context, notificationsArray)
    }

    /**
     * PRESENT and VOTE share 19, NEWS_LIKE and NEWS_IMAGE_LIKE share 32, so SparseArray.put keeps
     * whichever comes later in NotificationTypes.values().
     */
    private fun toSettingCode(type: NotificationTypes) =
        when (type) {
            NotificationTypes.GUEST -> 27
            NotificationTypes.VIDEO_STREAM -> 36
            NotificationTypes.CHAT -> 17
            NotificationTypes.USER_NEARBY -> 22
            NotificationTypes.NEW_FAMILIAR -> 21
            NotificationTypes.FRIENDSHIP_REQUEST -> 20
            NotificationTypes.PRESENT,
            NotificationTypes.VOTE -> 19
            NotificationTypes.NEWS_CONTENT -> 31
            NotificationTypes.NEWS_LIKE,
            NotificationTypes.NEWS_IMAGE_LIKE -> 32
            NotificationTypes.NEWS_COMMENT -> 154
            NotificationTypes.NEWS_IMAGE_POST -> 151
            else -> null
        }

    private fun toIntAndString(isEnabled: Boolean): String = (if (isEnabled) 1 else 0).toString()

    /**
     * Flushing here sends whatever is still unsent before the scope ends.
     */
    override fun destroy() {
        flushSessionStats()
    }
}
