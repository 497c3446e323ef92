/*
 * Connects the app to the notification use cases. It filters incoming pushes by recipient, sets up
 * the notification interfaces, mirrors shortcut badge state and exposes per-type settings. It also
 * turns a tapped notification's intent extras into a launch intent with a deep link. Push data
 * enters through addPush and is handed to notificationsUseCases, while taps come back through
 * setDataToIntent, which reads the extras and picks a link by notification type. The shortcut
 * subscription started in raiseCommonNotifications is held in compositeDisposable until destroy
 * clears it.
 */
package drug.vokrug.system.component.notification.notifications.domain

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import drug.vokrug.IOScheduler
import drug.vokrug.annotations.ApplicationScope
import drug.vokrug.dagger.Components
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.deeplink.IDeepLinkUseCases
import drug.vokrug.notifications.appState
import drug.vokrug.notifications.push.domain.INotificationsUseCases
import drug.vokrug.notifications.push.domain.NotificationDataString
import drug.vokrug.notifications.push.domain.NotificationImageFlows
import drug.vokrug.notifications.push.domain.NotificationSystemSettings
import drug.vokrug.notifications.push.domain.NotificationTypes
import drug.vokrug.notifications.push.domain.ShortcutState
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import drug.vokrug.system.IShortcutUseCases

import java.util.Locale

/**
 * Application-scoped and IDestroyable, so destroy tears down both the wrapped use cases and the
 * subscriptions owned here.
 */
@ApplicationScope
class NotificationsAppScopeUseCases(
    private val context: Context,
    private val shortcutComponent: IShortcutUseCases,
    private val notificationsUseCases: INotificationsUseCases,
    private val deepLinkUseCases: IDeepLinkUseCases,
    private val prefsUseCases: IPrefsUseCases,
): IDestroyable {

    /**
     * Holds the subscription made in handleShortcuts; clear in destroy disposes it but leaves the
     * composite able to accept new ones.
     */
    val compositeDisposable = io.reactivex.disposables.CompositeDisposable()

    /**------- Push Notifications ---------*/

    fun addPush(sentTime: Long, data: Map<String, String>) {
        val user =  notificationsUseCases.getUserPush(data)
        val userId = notificationsUseCases.getPushRecipientId(data)
        // The default 0L stands for no logged-in user, so when the preference is missing no push
        // is stored, even one whose recipient id is also 0.
        val currentUserId = prefsUseCases.get("CurrentUserIdPrefKey", 0L)
        // Only pushes addressed to the logged-in user are shown
        if (userId == currentUserId && currentUserId != 0L) {
            // The avatar is resolved here and passed along with the push data; pushes for any
            // other user are dropped without a trace.
            notificationsUseCases.setPushData(data, sentTime, NotificationImageFlows(NotificationAvatarAccessHelper.getUserAvatar(context, user)))
        }
    }

    /**
     * Sets up the interfaces not tied to a user, then starts mirroring shortcut state; each call
     * adds one more shortcut subscription.
     */
    fun raiseCommonNotifications() {
        InitNotificationsInterfacesHelper.initCommonInterfaces(context, notificationsUseCases)
        handleShortcuts()
    }

    fun raiseUserNotifications() {
        InitNotificationsInterfacesHelper.initUserInterfaces(context, notificationsUseCases)
    }

    /**
     * Destroys the wrapped use cases first, then disposes the shortcut subscription.
     */
    override fun destroy() {
        notificationsUseCases.destroy()
        compositeDisposable.clear()
    }

    private fun handleShortcuts() {
        // Shortcut events are observed on the IO scheduler and errors are only logged. SET passes
        // its number through, while INCREASE and REMOVE ignore it.
        IOScheduler.subscribeOnIO(notificationsUseCases.shortcutStateFlow())
            .subscribeWithLogError { (type, number) ->
                when (type) {
                    ShortcutState.Type.SET -> shortcutComponent.showShortcutNotification(number)
                    ShortcutState.Type.INCREASE -> shortcutComponent.increaseShortcutNotification()
                    ShortcutState.Type.REMOVE -> shortcutComponent.removeShortcutNotification()
                }
            }
            .storeToComposite(compositeDisposable)
    }

    fun cancelNotification(notificationId: Int) {
        notificationsUseCases.cancelNotification(notificationId)
    }

    fun cancelAllNotifications() {
        notificationsUseCases.cancelAllNotifications()
    }

    /**----------local notifications --------------*/

    fun getSettings(): List<Triple<NotificationTypes, NotificationSystemSettings, List<Int>>> {
        return notificationsUseCases.settings.map { pair ->
            val type = NotificationTypes.values().firstOrNull { it.name == pair.first } ?: NotificationTypes.RETENTION
            Triple(type, pair.second, getServerSettingsCode(type))
        }
    }

    /**
     * Several types share one code list (NEWS_LIKE and NEWS_IMAGE_LIKE both give [32]), CHAT gives
     * three codes, and every type not listed, RETENTION included, gives an empty list.
     */
    private fun getServerSettingsCode(type: NotificationTypes): List<Int> {
        return when (type) {
            NotificationTypes.CHAT -> listOf(17, 18, 19)
            NotificationTypes.NEW_FAMILIAR -> listOf(21)
            NotificationTypes.USER_NEARBY -> listOf(22)
            NotificationTypes.GUEST -> listOf(27)
            NotificationTypes.FRIENDSHIP_REQUEST -> listOf(20)
            NotificationTypes.NEWS_LIKE -> listOf(32)
            NotificationTypes.NEWS_IMAGE_LIKE -> listOf(32)
            NotificationTypes.NEWS_CONTENT -> listOf(151)
            NotificationTypes.NEWS_IMAGE_POST -> listOf(151)
            NotificationTypes.NEWS_COMMENT -> listOf(154)
            else -> emptyList()
        }
    }

    fun enableNotifications(enable: Boolean) {
        notificationsUseCases.setEnableNotifications(enable)
    }

    /**
     * Missing numeric extras read as 0 and a missing group flag as false, so the branches below
     * treat 0 as "no id".
     */
    fun setDataToIntent(launchIntent: Intent, notificationIntent: Intent) {
        val type = notificationIntent.getStringExtra("drug.vokrug.notifications.push.domain.NOTIFICATION_TYPE_EXTRA")
        val notificationType = NotificationTypes.values().firstOrNull { type == it.name }
        val userId = notificationIntent.getLongExtra("drug.vokrug.notifications.push.domain.NOTIFICATION_USER_ID_EXTRA", 0L)
        val uniqueId = notificationIntent.getLongExtra("drug.vokrug.notifications.push.domain.NOTIFICATION_UNIQUE_ID_EXTRA", 0L)
        val bundle = notificationIntent.getBundleExtra("drug.vokrug.notifications.push.domain.NOTIFICATION_BUNDLE_EXTRA")
        val pushType = notificationIntent.getStringExtra("drug.vokrug.notifications.push.domain.NOTIFICATION_PUSH_TYPE")
        val isGroup = notificationIntent.getBooleanExtra("drug.vokrug.notifications.push.domain.NOTIFICATION_GROUP_EXTRA", false)

        // The presence of the push-type extra alone decides the source (PUSH or NOTIFICATION) and,
        // further down, the push. or online. part of the stat key.
        launchIntent.putExtra("drug.vokrug.deeplink.EXTRA_BUNDLE", bundle)
        launchIntent.putExtra(
            "drug.vokrug.deeplink.EXTRA_SOURCE",
            if (pushType != null) IDeepLinkUseCases.Source.PUSH.value else IDeepLinkUseCases.Source.NOTIFICATION.value
        )
        if (pushType != null) {
            launchIntent.putExtra("drug.vokrug.deeplink.EXTRA_PUSH_TYPE", pushType)
        }
        // No stat key is written when the type extra names no NotificationTypes value.
        if (notificationType != null) {
            launchIntent.putExtra(
                "drug.vokrug.deeplink.EXTRA_STAT_KEY",
                getStatNameExtra(notificationType, pushType != null, bundle)
            )
        }
        // App state is attached before any early return, so it is present even when the link comes
        // from the bundle.
        launchIntent.appState = Components.getAppLifecycleObserver().state
        var deepLink: Uri? = null
        // An explicit deeplink in the bundle overrides every type rule and ends the method.
        if (bundle != null && bundle.containsKey("deeplink")) {
            launchIntent.data = Uri.parse(bundle.getString("deeplink"))
            return
        }
        if (notificationType in chatNotificationTypes) {
            // The group flag beats all ids, and "dialog" forces the user link. For example, with
            // isGroup=false, uniqueId=5 and userId=9, a true dialog skips the group chat and opens
            // the dialog with user 9, while a false one opens group chat 5.
            val dialog = bundle?.getString("dialog") == "true" || pushType in arrayOf("VOTE", "PRESENT")
            deepLink = when {
                isGroup -> deepLinkUseCases.getChatsDeepLink()
                uniqueId > 0 && !dialog -> deepLinkUseCases.getGroupChatDeepLink(uniqueId)
                userId > 0 -> deepLinkUseCases.getDialogDeepLink(userId)
                else -> null
            }
        } else if (notificationType in newsNotificationTypes) {
            // For news, a group or a missing userId opens the feed; otherwise the detail link
            // receives both ids.
            deepLink = if (isGroup || userId == 0L) {
                deepLinkUseCases.getNewsDeepLink()
            } else {
                deepLinkUseCases.getNewsDetailDeepLink(userId, uniqueId)
            }
        } else if (notificationType in profileNotificationTypes) {
            deepLink = deepLinkUseCases.getProfileDeepLink(userId)
        } else if (notificationType == NotificationTypes.RETENTION) {
            // RETENTION opens a profile only when a user id was supplied; otherwise data stays
            // null.
            if (userId > 0) {
                deepLink = deepLinkUseCases.getProfileDeepLink(userId)
            }
        } else if (notificationType == NotificationTypes.FRIENDSHIP_REQUEST) {
            deepLink = deepLinkUseCases.getFriendsListDeepLink()
        } else if (notificationType == NotificationTypes.GUEST) {
            deepLink = deepLinkUseCases.getGuestsDeepLink()
        } else if (notificationType === NotificationTypes.CASINO_INVITE) {
            deepLink = deepLinkUseCases.getCasinoDeepLink(bundle?.getString("inviteToCasinoServerId")
                ?: "")
        } else if (notificationType === NotificationTypes.VIDEO_STREAM) {
            deepLink = deepLinkUseCases.getVideoStreamDeepLink(bundle?.getString("videoStreamId")?.toLong() ?: 0L, userId)
        } else if (notificationType === NotificationTypes.NOTICE_REPLY) {
            deepLink = deepLinkUseCases.getNoticeReplyDeepLink(
                bundle?.getString("noticeRegionCode").orEmpty(),
                bundle?.getString("noticeTheme").orEmpty(),
                bundle?.getString("noticeId").orEmpty()
            )
        } else if (notificationType === NotificationTypes.QUEST_COMPLETED) {
            UnifyStatistics.clientTapCasinoQuestReward()
            deepLink = deepLinkUseCases.getWalletFreeDeepLink()
        }
        // A null type, a type matched by no branch, or a chat with isGroup false and both ids 0
        // leaves data null.
        launchIntent.data = deepLink
    }

    /**
     * A stat source stored in the bundle overrides the built name. Otherwise a push of type GUEST
     * gives "notifi.push.guest" and a non-push CHAT gives "notifi.online.chat".
     */
    private fun getStatNameExtra(type: NotificationTypes, isPush: Boolean, bundle: Bundle?): String {
        val source = "drug.vokrug.system.component.notification.notifications.domain.BUNDLE_STAT_SOURCE"
        if (bundle != null && bundle.containsKey(source)) {
            return bundle.getString(source) ?: ""
        }
        return NOTIFICATION + (if (isPush) PUSH else ONLINE) + type.name.lowercase(Locale.getDefault())
    }

    /**
     * Deletion is keyed by the type's name string plus uniqueId.
     */
    fun removeNotification(type: NotificationTypes, uniqueId: Long) {
        notificationsUseCases.deleteNotification(type.name, uniqueId)
    }

    fun removeNotifications(type: NotificationTypes) {
        notificationsUseCases.deleteAllForType(type.name)
    }

    fun cancelPushNotifications() {
        notificationsUseCases.cancelPushNotifications()
    }

    /**
     * Posts a local RETENTION notification whose bundle carries statName under the key that
     * getStatNameExtra checks first.
     */
    fun showRetention(text: String, statName: String) {
        notificationsUseCases.addNotification(
            type = NotificationTypes.RETENTION.name,
            texts = listOf(NotificationDataString(text)),
            bundle = Bundle().apply {
                putString("drug.vokrug.system.component.notification.notifications.domain.BUNDLE_STAT_SOURCE", statName)
            }
        )
    }

    companion object {
        private const val TAG = "PUSH"

        private const val PUSH = "push."
        private const val ONLINE = "online."
        private const val NOTIFICATION = "notifi."
        private const val HEAP = "heap"

        /**
         * These groups select the deep-link branch in setDataToIntent; no type appears in more
         * than one group.
         */
        private val chatNotificationTypes = arrayOf(
            NotificationTypes.CHAT,
            NotificationTypes.CHAT_WITH_STRANGE,
            NotificationTypes.CHAT_TO_TOP,
            NotificationTypes.VOTE,
            NotificationTypes.PRESENT
        )
        private val newsNotificationTypes = arrayOf(
            NotificationTypes.NEWS_LIKE,
            NotificationTypes.NEWS_IMAGE_LIKE,
            NotificationTypes.NEWS_CONTENT,
            NotificationTypes.NEWS_IMAGE_POST,
            NotificationTypes.NEWS_COMMENT
        )
        private val profileNotificationTypes = arrayOf(
            NotificationTypes.NEW_FAMILIAR,
            NotificationTypes.USER_NEARBY,
            NotificationTypes.NOTIFIER
        )
    }

}
