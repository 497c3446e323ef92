/*
 * Turns app start parameters carried as Intent extras into navigation. The launcher calls
 * routeLauncherParamsInLauncher first, which fills the main-activity intent from a pending deep
 * link, from an address-book contact row, or by copying the launcher's own extras.
 * handleStartParamsInAuthActivity then only prefills a cached user for the profile operation.
 * handleStartParamsInMainActivity logs the launch source, gives the deep-link handler the first
 * chance, and then dispatches on the OPERATION code to activities or to the openScreen callback.
 * The deep-link container's openedFromDeeplink flag is state shared between the launcher step and
 * the auth step.
 */
package drug.vokrug.utils

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.SelectFilters
import drug.vokrug.SelectElement
import drug.vokrug.activity.chat.GroupChatActivity
import drug.vokrug.activity.material.main.DeeplinkIntentHandler
import drug.vokrug.activity.material.main.MainActivityDeeplinkIntentHandler
import drug.vokrug.activity.mian.events.eventdetails.EventDetailsActivity
import drug.vokrug.activity.profile.MyProfileActivity
import drug.vokrug.activity.profile.ProfileActivity
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.sharing.presentation.SharingBottomSheet
import drug.vokrug.stats.Statistics
import drug.vokrug.system.IClientCore
import drug.vokrug.system.component.UsersRepository
import drug.vokrug.system.component.notification.notifications.impl.NotificationDataType
import drug.vokrug.videostreams.StreamInfo
import io.reactivex.functions.Consumer

class HandleStartParamsUtils {

    companion object {

        /**
         * Operation codes are written into the OPERATION extra, or come from a contact row's data4
         * column, and are matched by value, so changing a number breaks intents already built with
         * the old one.
         */
        const val OPERATION_SHOW_PROFILE = 1
        const val OPERATION_SHOW_CHAT = 2
        const val OPERATION_SET_AVA = 3
        const val OPERATION_SEND_PHOTO = 4
        const val OPERATION_SHOW_GROUP_CHAT = 5
        const val OPERATION_SHOW_MEGA_CHAT = 6
        const val OPERATION_SHOW_ZONE_CHOICE = 7

        /**
         * Extra keys shared by the launcher, auth and main handlers; each must match on both the
         * writing and the reading side.
         */
        const val FROM_NOTIFICATION_EXTRA = "FROM_NOTIFICATION"
        const val OPERATION_PARAMS_EXTRA = "OPERATION_PARAMS"
        const val OPERATION_EXTRA = "OPERATION"
        const val OPERATION_STRINGS_EXTRA = "OPERATION_STRINGS"
        const val OPERATION_PARAMS_USER_ID_EXTRA = "OPERATION_PARAMS_USER_ID"

        const val STAT_EXTRA = "STATS"

        /**
         * First argument of systemRequest, sent whenever a PUSH_TYPE extra is present.
         */
        private const val PUSH_STAT_SYSTEM_CODE: Long = 9

        /**
         * Private: only the launcher routing sets it, and it only selects the "deepLink" launch
         * source.
         */
        private const val FROM_DEEP_LINK_EXTRA = "FROM_DEEP_LINK_EXTRA"

        private const val TAG = "HandleStartParamsUtils"

        /**
         * Screen and content operations use the 100 and 200 ranges, so they do not collide with
         * codes 1–7.
         */
        const val OPERATION_SHOW_CONVERSATIONS = 100
        const val OPERATION_SHOW_FRIENDS = 101
        const val OPERATION_SHOW_EVENTS = 102
        const val OPERATION_SHOW_GUESTS = 103
        const val OPERATION_SHOW_USER_NEARBY = 104
        const val OPERATION_SHOW_INTERESTING_USER = 202
        const val OPERATION_SHOW_STREAM = 203
        const val OPERATION_SHOW_NEWS_DETAILS = 204
        const val OPERATION_CASINO_INVITE = 205
        const val OPERATION_DEEP_LINK = 206
        const val OPERATION_PARAMS_BUNDLE = "OPERATION_PARAMS_BUNDLE"

        const val PUSH_TYPE = "PUSH_TYPE"


        @JvmStatic
        fun handleStartParamsInAuthActivity(intent: Intent, onGetUserInfo: (UserInfo) -> Unit) {
            // Intents without an operation are left untouched, including the deep-link extra
            // removal below.
            if (!intent.hasExtra(OPERATION_EXTRA)) {
                return
            }

            if (intent.getIntExtra(OPERATION_EXTRA, 0) == OPERATION_SHOW_PROFILE) {
                // A user id of 0 means the extra is absent, and nothing is prefilled.
                val userId = intent.getLongExtra(OPERATION_PARAMS_USER_ID_EXTRA, 0)
                val params = intent.getStringArrayExtra(OPERATION_STRINGS_EXTRA)

                val repository = Components.getUserStorageComponent()
                if (userId != 0L && repository != null) {
                    try {
                        // Params are expected in the order [photoId, nick, sex, age] written by
                        // routeLauncherParamsInLauncher. A null or short array, or non-numeric
                        // photoId or age, throws and is caught below, so the callback is skipped.
                        val photoId = params[0].toLong()
                        val nick = params[1]
                        val sex = params[2]
                        val age = params[3].toInt()

                        // The fields are written onto the object returned by getOrCreateUser, and
                        // that same object is passed to the callback.
                        val userInfo = repository.getOrCreateUser(userId)
                        if (userInfo != null) {
                            userInfo.photoId = photoId
                            userInfo.age = age
                            userInfo.nick = nick
                            userInfo.sex = sex

                            onGetUserInfo(userInfo)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        CrashCollector.logException(e)
                    }
                }
            }
            // Only for deep-link launches is OPERATION dropped here, so this intent does not run
            // the operation a second time; otherwise the extra stays for later handling.
            if (Components.getDeepLinkContainer().openedFromDeeplink) {
                intent.removeExtra(OPERATION_EXTRA)
            }
        }


        @JvmStatic
        fun handleStartParamsInMainActivity(activity: FragmentActivity,
                                            core: IClientCore,
                                            intent: Intent,
                                            deepLinkHandler: MainActivityDeeplinkIntentHandler?,
                                            openScreen: (Screens) -> Unit
        ): Boolean {
            // Returns false before consuming anything, so the same intent can be handled again
            // once the user is logged in.
            if (!core.isLogined) {
                return false
            }
            if (intent.hasExtra(STAT_EXTRA)) {
                // For example, STATS "contact.1" is logged as "launchSource.contact.1".
                Statistics.userAction("launchSource." + intent.getStringExtra(STAT_EXTRA))
            }
            val launchFromPush = intent.hasExtra(FROM_NOTIFICATION_EXTRA)
            val launchFromDeepLink = intent.hasExtra(FROM_DEEP_LINK_EXTRA)
            val hasPushType = intent.hasExtra(PUSH_TYPE)

            // Notification wins over deep link: push and notification launches differ only by
            // PUSH_TYPE, and every other launch is reported as "SystemContacts".
            val source: String = when {
                launchFromPush ->
                    if (hasPushType) "push" else "notification"
                launchFromDeepLink -> "deepLink"
                else -> "SystemContacts"
            }

            if (hasPushType) {
                val pushType = intent.getStringExtra(PUSH_TYPE)
                // Sent before the deep-link check, so the push statistic is reported even when the
                // deep-link handler consumes the intent.
                Components.getIServerDataSource().systemRequest(PUSH_STAT_SYSTEM_CODE, pushType)
            }

            // A handled deep link returns true without reading or removing OPERATION.
            if (deepLinkHandler?.handle(intent) == true) {
                return true
            }

            // False tells the caller that nothing was handled.
            if (!intent.hasExtra(OPERATION_EXTRA)) {
                return false
            }

            val usersRepository=Components.getUserStorageComponent()
            val operation = intent.getIntExtra(OPERATION_EXTRA, 0)
            when (operation) {
                OPERATION_CASINO_INVITE -> {
                    val casinoBundle = intent.getBundleExtra(OPERATION_PARAMS_BUNDLE)
                    // The same server id string is both the URL opened and, through its hashCode,
                    // the key of the notification that is removed.
                    val dataString = casinoBundle.getString("inviteToCasinoServerId", "")
                    val manager = Components.getNotificationsManagerComponent()
                    manager.removeNotification(NotificationDataType.CASINO_INVITE, dataString.hashCode())
                    val gamesComponent = Components.getGamesComponent()
                    gamesComponent.openGameWithUrl(dataString, activity)
                }
                OPERATION_DEEP_LINK -> {
                    val deepLinkBundle = intent.getBundleExtra(OPERATION_PARAMS_BUNDLE)
                    // The link is rebuilt into a fresh intent that carries the launch source under
                    // the R.string.source key; a missing bundle or link does nothing.
                    val deepLink = deepLinkBundle?.getString("deeplink")
                    if (deepLink != null) {
                        val deepLinkIntent = Intent()
                        deepLinkIntent.data = Uri.parse(deepLink)
                        deepLinkIntent.putExtra(activity.getString(R.string.source), source)
                        DeeplinkIntentHandler(activity).handle(deepLinkIntent)
                    }
                }
                // Both profile operations share one path that reads the user id extra.
                OPERATION_SHOW_PROFILE ->
                    startProfile(activity, intent, usersRepository, source)
                OPERATION_SHOW_INTERESTING_USER ->
                    startProfile(activity, intent, usersRepository, source)
                OPERATION_SHOW_STREAM -> {
                    // The streams screen is opened first. The stream info is then seeded with the
                    // streamer id and the user id as admin. Null use cases or navigator are
                    // skipped, and "push" is passed whatever the source.
                    openScreen(Screens.VIDEO_STREAMS)
                    val userId = intent.getLongExtra(OPERATION_PARAMS_USER_ID_EXTRA, 0)
                    val streamerId = intent.getLongExtra(OPERATION_PARAMS_EXTRA, 0)

                    val videoStreamsUseCases = Components.getVideoStreamsUseCases()
                    videoStreamsUseCases?.updateStreamInfoLegacy(StreamInfo(streamerId, admins = setOf(userId)), isFavorite = false)
                    val videoStreamNavigator = Components.getVideoStreamNavigator()
                    videoStreamNavigator?.openVideoStream(activity, streamerId, "push")
                }
                OPERATION_SHOW_NEWS_DETAILS -> {
                    val eventId = intent.getLongExtra(OPERATION_PARAMS_EXTRA, 0)
                    EventDetailsActivity.start(activity, eventId)
                }
                OPERATION_SHOW_CONVERSATIONS ->
                    openScreen(Screens.CHATS)
                OPERATION_SHOW_USER_NEARBY ->
                    openScreen(Screens.USER_NEARBY)
                OPERATION_SHOW_FRIENDS ->
                    openScreen(Screens.FRIENDS)
                OPERATION_SHOW_GUESTS ->
                    openScreen(Screens.GUESTS)
                OPERATION_SHOW_CHAT -> {
                    val userId = intent.getLongExtra(OPERATION_PARAMS_USER_ID_EXTRA, 0)
                    // The chat opens even when the user id extra is absent, in which case the id
                    // is 0.
                    ProfileActivity.startChat(activity, userId, true, null, source)
                }
                OPERATION_SHOW_GROUP_CHAT -> {
                    val chatId = intent.getLongExtra(OPERATION_PARAMS_EXTRA, 0)
                    // A chat id of 0 means the extra is absent, and nothing opens.
                    if (chatId != 0L) {
                        val peer = ChatPeer(ChatPeer.Type.CHAT, chatId)
                        GroupChatActivity.start(activity, peer, source)
                    }
                }
                OPERATION_SHOW_MEGA_CHAT ->
                    openScreen(Screens.MEGA_CHAT)
                OPERATION_SHOW_EVENTS -> openScreen(Screens.EVENTS)
                OPERATION_SHOW_ZONE_CHOICE -> openScreen(Screens.ZONE_CHOICE)
                OPERATION_SEND_PHOTO -> {
                    // Shared photo URIs; a null or empty list shows no picker.
                    val photoList = intent.getParcelableArrayListExtra<Uri?>(OPERATION_PARAMS_EXTRA)
                    if (photoList != null && photoList.size > 0) {
                        val fragmentManager = activity.supportFragmentManager
                        SharingBottomSheet.show(fragmentManager, TAG, SelectFilters.HIDE_SYSTEM_USER.value,
                            L10n.localize("select_destination"))
                        .result.subscribe(Consumer { selectedItems ->
                            val destination = selectedItems.first()
                            // Only the first selected destination is used, and a negative id opens
                            // nothing.
                            val id = destination.id
                            if (id >= 0) {
                                // User destinations get a private chat; every other type is opened
                                // as a group chat with the same id.
                                if (destination.type == SelectElement.Type.USER) {
                                    ProfileActivity.startChat(activity, id, false, photoList, "SystemSharing")
                                } else {
                                    GroupChatActivity.start(activity, ChatPeer(ChatPeer.Type.CHAT, id), photoList, "SystemSharing")
                                }
                            }
                        })
                    }
                }
                OPERATION_SET_AVA -> {
                    val photoList2 = intent.getParcelableArrayListExtra<Uri?>(OPERATION_PARAMS_EXTRA)
                    if (photoList2 != null && photoList2.size > 0) {
                        // Only the first URI is used as the avatar upload.
                        val uri = photoList2[0]
                        MyProfileActivity.startWithUploadUri(activity, uri)
                    }
                }
            }
            // Removed for any code, even one matched by no branch, so the method returns true
            // whenever OPERATION was present.
            intent.removeExtra(OPERATION_EXTRA)
            return true
        }

        @JvmStatic
        private fun startProfile(activity: FragmentActivity, intent: Intent, usersRepository: UsersRepository?, source: String) {
            val userId = intent.getLongExtra(OPERATION_PARAMS_USER_ID_EXTRA, 0)
            if (userId != 0L) {
                if (usersRepository?.isCurrentUser(userId) ?: false) {
                    MyProfileActivity.start(activity)
                } else {
                    ProfileActivity.startProfile(activity, userId, source)
                }
            }
        }

        /**
         * @param activity               лаунчер
         * @param mainActivityIntent     хранилище параметров для передачи главному экрану
         * @param launcherIntent         лаунчер-интент
         * @param mainActivityName       класс из `mainActivityIntent.getComponent().getClassName()`
         */
        @JvmStatic
        fun routeLauncherParamsInLauncher(activity: FragmentActivity,
                                          mainActivityIntent: Intent,
                                          launcherIntent: Intent,
                                          mainActivityName: String
                                           ) {
            // Runs in the launcher before the next activity starts; only mainActivityIntent and
            // the container flag are changed.
            val deepLinkContainer = Components.getDeepLinkContainer()
            // A notification launch clears the pending deep link, so the notification's own extras
            // are copied below instead.
            if (launcherIntent.hasExtra(FROM_NOTIFICATION_EXTRA)) {
                deepLinkContainer.openedFromDeeplink = false
            }
            if (deepLinkContainer.openedFromDeeplink) {
                val data = deepLinkContainer.data
                if (data != null) {
                    // The string array order photoId, nick, gender, age must match the indexes
                    // read by handleStartParamsInAuthActivity.
                    mainActivityIntent.putExtra(OPERATION_EXTRA, data.operationId)
                    mainActivityIntent.putExtra(OPERATION_PARAMS_USER_ID_EXTRA, data.userId)
                    mainActivityIntent.putExtra(FROM_DEEP_LINK_EXTRA, true)
                    mainActivityIntent
                        .putExtra(OPERATION_STRINGS_EXTRA, arrayOf(
                            deepLinkContainer.getParam("photoId"),
                            deepLinkContainer.getParam("nick"),
                            deepLinkContainer.getParam("gender"),
                            deepLinkContainer.getParam("age")))
                    // For example, operationId 206 is logged as "branch.206".
                    mainActivityIntent.putExtra(STAT_EXTRA, "branch.${data.operationId}")
                }
                // The flag stays set when the target is not the main activity, so the auth step
                // still sees a deep-link launch and strips OPERATION.
                if (mainActivityIntent.component!!.className == mainActivityName) {
                    deepLinkContainer.openedFromDeeplink = false
                }
            } else if (Intent.ACTION_VIEW == launcherIntent.action) { //Из адресной книги
                val data = launcherIntent.data
                // URIs using the branch scheme are skipped here and fall through only to the data
                // copy at the end.
                if (data != null && data.scheme !=
                    activity.resources.getString(R.string.branch_scheme)) {
                    // Column data1 holds the user id and data4 the operation code; each row
                    // overwrites the extras, so the last row wins.
                    activity.contentResolver.query(data, null, null, null, null).use {
                        while (it != null && it.moveToNext()) {
                            val userIdColumn = it.getColumnIndex("data1")
                            val contactOperationColumn = it.getColumnIndex("data4")
                            val userId = it.getLong(userIdColumn)
                            val operation = it.getInt(contactOperationColumn)
                            mainActivityIntent.putExtra(OPERATION_EXTRA, operation)
                            mainActivityIntent.putExtra(OPERATION_PARAMS_USER_ID_EXTRA, userId)
                            mainActivityIntent.putExtra(STAT_EXTRA, "contact.$operation")
                        }
                    }
                }
            } else {
                // Every other launch, such as one from a notification, forwards all launcher
                // extras unchanged.
                mainActivityIntent.putExtras(launcherIntent)
            }
            // The launcher's data URI is always forwarded, even when null.
            mainActivityIntent.data = launcherIntent.data
        }

    }

}
