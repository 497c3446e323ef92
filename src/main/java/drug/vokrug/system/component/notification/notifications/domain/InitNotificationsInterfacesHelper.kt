/*
 * Registers every notification kind with INotificationsUseCases by building one
 * NotificationInterface per kind and passing it to addNotificationInterface. Each
 * NotificationInterface combines a type name, group and single-notification texts given as text
 * resource names, an icon, a settings title with per-channel preference keys read from string
 * resources through the Context, a sound URI from SoundManager, and the push types it answers to.
 * Two private builders fill the shared positional slots for the simpler kinds. The message-like
 * kinds spell out every argument, including a reply action, a friend predicate and a priority.
 * initCommonInterfaces and initUserInterfaces are the entry points, and every getString and
 * SoundManager lookup happens while they run, so the Context must be able to resolve resources at
 * that moment.
 */
package drug.vokrug.system.component.notification.notifications.domain

import android.content.Context
import android.net.Uri
import android.os.Build
import drug.vokrug.R
import drug.vokrug.dagger.Components
import drug.vokrug.notifications.push.domain.INotificationsUseCases
import drug.vokrug.notifications.push.domain.NotificationAction
import drug.vokrug.notifications.push.domain.NotificationInterface
import drug.vokrug.notifications.push.domain.NotificationSystemSettings
import drug.vokrug.notifications.push.domain.NotificationTexts
import drug.vokrug.notifications.push.domain.NotificationTypes
import drug.vokrug.notifications.push.domain.NotificationUser
import drug.vokrug.notifications.push.domain.PreferenceKey
import drug.vokrug.notifications.push.domain.PushInfo
import drug.vokrug.notifications.push.domain.PushType
import drug.vokrug.notifications.push.domain.PushUniqueIdInfo
import drug.vokrug.notifications.push.domain.SettingTypes
import drug.vokrug.notifications.push.domain.TextStyles
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.utils.SoundManager

/**
 * Keeps no fields, so each call builds fresh NotificationInterface objects from its arguments and
 * hands them straight on. The one reach into shared state is isFriendOfUser, through Components,
 * and it happens only when a stored friend predicate is invoked, not during registration.
 */
object InitNotificationsInterfacesHelper {

    /**
     * Registers, in this order: gifts, votes, casino invites, video stream start and end, the news
     * kinds, new familiars, users nearby, notifier, deep links, notice replies, completed quests
     * and retention reminders. Retention is the only one called without the Context, because it
     * reads no string resource and no sound URI.
     */
    fun initCommonInterfaces(context: Context, notificationsUseCases: INotificationsUseCases) {
        initGiftsInterface(context, notificationsUseCases)
        initVotesInterface(context, notificationsUseCases)
        initCasinoInviteInterface(context, notificationsUseCases)
        initVideoStreamInterface(context, notificationsUseCases)
        initVideoStreamEndInterface(context, notificationsUseCases)
        initNewsInterface(context, notificationsUseCases)
        initNewFamiliarInterface(context, notificationsUseCases)
        initUserNearbyInterface(context, notificationsUseCases)
        initNotifierInterface(context, notificationsUseCases)
        initDeeplinkInterface(context, notificationsUseCases)
        initNoticeReplyInterface(context, notificationsUseCases)
        initQuestCompletedInterface(context, notificationsUseCases)
        initRetentionInterface(notificationsUseCases)
    }

    /**
     * Registers chats from strangers first, then chats from known contacts (the fromStrange flag
     * picks which), then messages to top, friendship requests and guests. The chat and to-top
     * kinds use the same six message preference keys as the gift and vote kinds registered by
     * initCommonInterfaces.
     */
    fun initUserInterfaces(context: Context, notificationsUseCases: INotificationsUseCases) {
        initChatsInterface(context, notificationsUseCases, true)
        initChatsInterface(context, notificationsUseCases, false)
        initMessageToTopInterface(context, notificationsUseCases)
        initFriendshipRequestInterface(context, notificationsUseCases)
        initGuestInterface(context, notificationsUseCases)
    }

    /**
     * Builder for the plain kinds. The group texts are empty (NotificationTexts()), the two string
     * slots after the settings are empty strings, and both boolean slots are true. As a result
     * only the single-notification texts, icon, settings, sound and push info vary between
     * callers. soundUri defaults to null and invisible to false. initVideoStreamEndInterface is
     * the only caller that sets both explicitly (null, true), and initRetentionInterface relies on
     * both defaults.
     */
    private fun getLastNotificationInterface(type: NotificationTypes,
                                             singleNotificationTexts: NotificationTexts,
                                             icon: Int,
                                             pushInfo: PushInfo,
                                             notificationSettings: NotificationSystemSettings,
                                             soundUri: Uri? = null,
                                             invisible: Boolean = false): NotificationInterface {
        // invisible is passed by name because the slots after pushInfo are skipped here. Those are
        // the actions list and the user predicate, which the message kinds fill positionally.
        // Whatever defaults NotificationInterface declares for them apply to every interface built
        // here.
        return NotificationInterface(type.name,
                NotificationTexts(),
                singleNotificationTexts,
                icon,
                notificationSettings,
                "",
                "",
                true,
                true,
                soundUri,
                pushInfo,
                invisible = invisible)
    }

    /**
     * Builder for kinds styled TextStyles.NICK_WITH_SUMMARY, used for guests, friendship requests
     * and chats from strangers. summaryL10n fills both string slots that the hand-built message
     * kinds fill with their *_text names. If summaryL10n is "" (the stranger chat case), both of
     * those slots end up empty.
     */
    private fun getNickWithSummaryInterface(type: NotificationTypes,
                                            titleL10n: String,
                                            groupNotificationTextL10n: String,
                                            singleNotificationTextL10n: String,
                                            summaryL10n: String,
                                            icon: Int,
                                            pushInfo: PushInfo,
                                            notificationSettings: NotificationSystemSettings,
                                            soundUri: Uri?): NotificationInterface {
        val styles = TextStyles.NICK_WITH_SUMMARY
        // The group texts take the title and group text, leave the third slot empty, and apply the
        // same style to both style slots. The single texts leave their first slot empty, the same
        // layout the hand-built message interfaces use. No actions or predicate are passed, so a
        // caller that needs an action adds it with copy, as initFriendshipRequestInterface does.
        return NotificationInterface(type.name,
                NotificationTexts(titleL10n, groupNotificationTextL10n, "", styles, styles),
                NotificationTexts("", singleNotificationTextL10n),
                icon,
                notificationSettings,
                summaryL10n,
                summaryL10n,
                true,
                true,
                soundUri,
                pushInfo)
    }

    /**
     * Registers VOTE in the full message layout. preference_new_vote serves as title, group text
     * and single text, all styled TEXT_WITH_NICK. The settings sit in the MESSAGES group with the
     * six message preference keys, and the reply action and friend predicate are attached. As with
     * chats and gifts, PushUniqueIdInfo names chatId.
     */
    private fun initVotesInterface(context: Context, notificationsUseCases: INotificationsUseCases) {
        // run only scopes the local val. Its result is discarded, so removing it would change
        // nothing at runtime.
        run {
            val notification: NotificationInterface = NotificationInterface("VOTE",
                    NotificationTexts("preference_new_vote", "preference_new_vote", "",
                            TextStyles.TEXT_WITH_NICK, TextStyles.TEXT_WITH_NICK),
                    NotificationTexts("", "preference_new_vote"),
                    R.drawable.ic_notification_message,
                    NotificationSystemSettings("preference_push_details_gifts",
                            mapOf(
                                    SettingTypes.ONLINE_SETTING to PreferenceKey(context.getString(R.string.online_notification_message), true),
                                    SettingTypes.PUSH_SETTING to PreferenceKey(context.getString(R.string.push_message), true),
                                    SettingTypes.SOUND_SETTING to PreferenceKey(context.getString(R.string.messages_sound), true),
                                    SettingTypes.VIBRATION_SETTING to PreferenceKey(context.getString(R.string.messages_vibro), true),
                                    SettingTypes.HEADS_UP_SETTING to PreferenceKey(context.getString(R.string.heads_up_message), true),
                                    SettingTypes.PUBLIC_SETTING to PreferenceKey(context.getString(R.string.push_show_text), true)),
                            "MESSAGES"),
                    "notification_gifts_text",
                    "notification_gifts_text",
                    true,
                    true,
                    SoundManager.getMessageSoundUri(context),
                    PushInfo(listOf(PushType("VOTE")), PushUniqueIdInfo("chatId")),
                    listOf(NotificationAction("drug.vokrug.receivers.NotificationActionsReceiver.SEND_MESSAGE_ACTION",
                            R.drawable.ic_notification_answer,
                            "android_wear_answer",
                            true)),
                    { isFriendOfUser(it) },
                    priority = 2)
            notificationsUseCases.addNotificationInterface(notification)
        }
    }

    /**
     * Registers GUEST through the nick-with-summary builder in the FRIENDS group. It has online,
     * push, sound and vibration keys but no heads-up or public setting, and it takes the event
     * sound rather than the message sound. Its PushInfo gives no unique-id field, unlike the chat
     * kinds.
     */
    private fun initGuestInterface(context: Context, notificationsUseCases: INotificationsUseCases) {
        run {
            val notification: NotificationInterface = getNickWithSummaryInterface(NotificationTypes.GUEST,
                    "notifications_new_guests",
                    "notification_guest_summary_info",
                    "notifications_guest_sex",
                    "notifications_guests_summary",
                    R.drawable.ic_notification_new_guest,
                    PushInfo(listOf(PushType("GUEST"))),
                    NotificationSystemSettings("preference_push_details_guest",
                            mapOf(
                                    SettingTypes.ONLINE_SETTING to PreferenceKey(context.getString(R.string.online_notification_guests), true),
                                    SettingTypes.PUSH_SETTING to PreferenceKey(context.getString(R.string.push_guest), true),
                                    SettingTypes.SOUND_SETTING to PreferenceKey(context.getString(R.string.guests_sound), true),
                                    SettingTypes.VIBRATION_SETTING to PreferenceKey(context.getString(R.string.guests_vibro), true)),
                            "FRIENDS"),
                    SoundManager.getEventSoundUri(context))
            notificationsUseCases.addNotificationInterface(notification)
        }
    }

    /**
     * Registers FRIENDSHIP_REQUEST with the same shape as GUEST. copy then sets actions to a
     * single add-friend action, built from a broadcast action string, an icon and a label name.
     * That action is needed here because getNickWithSummaryInterface passes no actions. This
     * action takes three arguments, where the reply actions pass a fourth, true.
     */
    private fun initFriendshipRequestInterface(context: Context, notificationsUseCases: INotificationsUseCases) {
        run {
            val notification: NotificationInterface = getNickWithSummaryInterface(NotificationTypes.FRIENDSHIP_REQUEST,
                    "notifications_friendship",
                    "notification_friendship_request_summary_info",
                    "preference_push_details_friendship_request",
                    "notifications_friendship_summary",
                    R.drawable.ic_notification_friend_request,
                    PushInfo(listOf(PushType("FRIENDSHIP_REQUEST"))),
                    NotificationSystemSettings("preference_push_details_friendship_request",
                            mapOf(
                                    SettingTypes.ONLINE_SETTING to PreferenceKey(context.getString(R.string.online_notification_friendship), true),
                                    SettingTypes.PUSH_SETTING to PreferenceKey(context.getString(R.string.push_friendship_request), true),
                                    SettingTypes.SOUND_SETTING to PreferenceKey(context.getString(R.string.friendship_sound), true),
                                    SettingTypes.VIBRATION_SETTING to PreferenceKey(context.getString(R.string.friendship_vibro), true)),
                            "FRIENDS"),
                    SoundManager.getEventSoundUri(context))
                    .copy(actions = listOf(NotificationAction("drug.vokrug.receivers.NotificationActionsReceiver.ADD_FRIEND_ACTION",
                            R.drawable.ic_notification_add,
                            "action_button_take")))
            notificationsUseCases.addNotificationInterface(notification)
        }
    }

    /**
     * Registers one of two chat kinds, chosen by fromStrange. With true it builds
     * CHAT_WITH_STRANGE via the nick-with-summary builder, so that kind gets no reply action,
     * friend predicate or priority. With false it builds CHAT by hand, with the reply action, the
     * friend predicate and priority 2. Both use the six message preference keys, the MESSAGES
     * group and the message sound; their settings titles come from prefGroup.
     */
    private fun initChatsInterface(context: Context, notificationsUseCases: INotificationsUseCases, fromStrange: Boolean) {
        // typeName is read only in the false branch. The true branch takes its type from
        // NotificationTypes.CHAT_WITH_STRANGE through the builder instead.
        val typeName = if (fromStrange) "CHAT_WITH_STRANGE" else "CHAT"
        val prefGroup = if (fromStrange) "preference_push_details_message_from_strange" else "preference_push_details_message"
        val pushInfo: PushInfo
        // Stranger chats answer two push types, MESSAGE_STRANGER and VIDEOSTREAM_MSG; the latter
        // carries an extra text name. Both variants name chatId in PushUniqueIdInfo.
        if (fromStrange) {
            pushInfo = PushInfo(listOf(
                    PushType("MESSAGE_STRANGER"),
                    PushType("VIDEOSTREAM_MSG", "streaming_notification_share_stream")), PushUniqueIdInfo("chatId"))
        } else {
            pushInfo = PushInfo(listOf(PushType("MESSAGE")), PushUniqueIdInfo("chatId"))
        }
        val notification: NotificationInterface
        // notifications_new_msg is both title and group text here. The CHAT branch below uses it
        // as title only, with preference_new_message as group text. The empty summary leaves both
        // summary slots as "".
        if (fromStrange) {
            notification = getNickWithSummaryInterface(NotificationTypes.CHAT_WITH_STRANGE,
                    "notifications_new_msg",
                    "notifications_new_msg",
                    "preference_new_message",
                    "",
                    R.drawable.ic_notification_message,
                    pushInfo,
                    NotificationSystemSettings(prefGroup,
                            mapOf(
                                    SettingTypes.ONLINE_SETTING to PreferenceKey(context.getString(R.string.online_notification_message), true),
                                    SettingTypes.PUSH_SETTING to PreferenceKey(context.getString(R.string.push_message), true),
                                    SettingTypes.SOUND_SETTING to PreferenceKey(context.getString(R.string.messages_sound), true),
                                    SettingTypes.VIBRATION_SETTING to PreferenceKey(context.getString(R.string.messages_vibro), true),
                                    SettingTypes.HEADS_UP_SETTING to PreferenceKey(context.getString(R.string.heads_up_message), true),
                                    SettingTypes.PUBLIC_SETTING to PreferenceKey(context.getString(R.string.push_show_text), true)),
                            "MESSAGES"
                    ),
                    SoundManager.getMessageSoundUri(context))
        } else {
            // In the hand-built variant, notification_messages_text fills the two string slots
            // that the builder would fill with the summary.
            notification = NotificationInterface(typeName,
                    NotificationTexts("notifications_new_msg", "preference_new_message", "",
                            TextStyles.TEXT_WITH_NICK, TextStyles.TEXT_WITH_NICK),
                    NotificationTexts("", "preference_new_message"),
                    R.drawable.ic_notification_message,
                    NotificationSystemSettings(prefGroup,
                            mapOf(
                                    SettingTypes.ONLINE_SETTING to PreferenceKey(context.getString(R.string.online_notification_message), true),
                                    SettingTypes.PUSH_SETTING to PreferenceKey(context.getString(R.string.push_message), true),
                                    SettingTypes.SOUND_SETTING to PreferenceKey(context.getString(R.string.messages_sound), true),
                                    SettingTypes.VIBRATION_SETTING to PreferenceKey(context.getString(R.string.messages_vibro), true),
                                    SettingTypes.HEADS_UP_SETTING to PreferenceKey(context.getString(R.string.heads_up_message), true),
                                    SettingTypes.PUBLIC_SETTING to PreferenceKey(context.getString(R.string.push_show_text), true)),
                            "MESSAGES"
                    ),
                    "notification_messages_text",
                    "notification_messages_text",
                    true,
                    true,
                    SoundManager.getMessageSoundUri(context),
                    pushInfo,
                    listOf(NotificationAction("drug.vokrug.receivers.NotificationActionsReceiver.SEND_MESSAGE_ACTION",
                            R.drawable.ic_notification_answer,
                            "android_wear_answer",
                            true)),
                    { isFriendOfUser(it) },
                    priority = 2)
        }
        // Each call registers exactly one interface, which is why initUserInterfaces calls this
        // method twice to get both chat kinds.
        notificationsUseCases.addNotificationInterface(notification)
    }

    /**
     * Registers CHAT_TO_TOP, which matches the CHAT interface in every argument except three: the
     * type name, the settings title preference_push_details_message_to_top, and the push type
     * MESSAGE_TOP. It keeps the chatId unique-id field, the reply action, the friend predicate and
     * priority 2.
     */
    private fun initMessageToTopInterface(context: Context, notificationsUseCases: INotificationsUseCases) {
        run {
            val notification: NotificationInterface = NotificationInterface("CHAT_TO_TOP",
                    NotificationTexts("notifications_new_msg", "preference_new_message", "",
                            TextStyles.TEXT_WITH_NICK, TextStyles.TEXT_WITH_NICK),
                    NotificationTexts("", "preference_new_message"),
                    R.drawable.ic_notification_message,
                    NotificationSystemSettings("preference_push_details_message_to_top",
                            mapOf(
                                    SettingTypes.ONLINE_SETTING to PreferenceKey(context.getString(R.string.online_notification_message), true),
                                    SettingTypes.PUSH_SETTING to PreferenceKey(context.getString(R.string.push_message), true),
                                    SettingTypes.SOUND_SETTING to PreferenceKey(context.getString(R.string.messages_sound), true),
                                    SettingTypes.VIBRATION_SETTING to PreferenceKey(context.getString(R.string.messages_vibro), true),
                                    SettingTypes.HEADS_UP_SETTING to PreferenceKey(context.getString(R.string.heads_up_message), true),
                                    SettingTypes.PUBLIC_SETTING to PreferenceKey(context.getString(R.string.push_show_text), true)),
                            "MESSAGES"),
                    "notification_messages_text",
                    "notification_messages_text",
                    true,
                    true,
                    SoundManager.getMessageSoundUri(context),
                    PushInfo(listOf(PushType("MESSAGE_TOP")), PushUniqueIdInfo("chatId")),
                    listOf(NotificationAction("drug.vokrug.receivers.NotificationActionsReceiver.SEND_MESSAGE_ACTION",
                            R.drawable.ic_notification_answer,
                            "android_wear_answer",
                            true)),
                    { isFriendOfUser(it) },
                    priority = 2
            )
            notificationsUseCases.addNotificationInterface(notification)
        }
    }

    /**
     * Registers PRESENT in the message layout: the title notifications_new_gifts,
     * preference_new_gift as group and single text, and notification_gifts_text in both string
     * slots. It also gets the six MESSAGES keys, the message sound, the reply action, the friend
     * predicate and priority 2. It is not wrapped in run, which makes no difference to the result.
     */
    private fun initGiftsInterface(context: Context, notificationsUseCases: INotificationsUseCases) {
        val notification: NotificationInterface = NotificationInterface("PRESENT",
                NotificationTexts("notifications_new_gifts", "preference_new_gift", "",
                        TextStyles.TEXT_WITH_NICK, TextStyles.TEXT_WITH_NICK),
                NotificationTexts("", "preference_new_gift"),
                R.drawable.ic_notification_message,
                NotificationSystemSettings("preference_push_details_gifts",
                        mapOf(
                                SettingTypes.ONLINE_SETTING to PreferenceKey(context.getString(R.string.online_notification_message), true),
                                SettingTypes.PUSH_SETTING to PreferenceKey(context.getString(R.string.push_message), true),
                                SettingTypes.SOUND_SETTING to PreferenceKey(context.getString(R.string.messages_sound), true),
                                SettingTypes.VIBRATION_SETTING to PreferenceKey(context.getString(R.string.messages_vibro), true),
                                SettingTypes.HEADS_UP_SETTING to PreferenceKey(context.getString(R.string.heads_up_message), true),
                                SettingTypes.PUBLIC_SETTING to PreferenceKey(context.getString(R.string.push_show_text), true)),
                        "MESSAGES"),
                "notification_gifts_text",
                "notification_gifts_text",
                true,
                true,
                SoundManager.getMessageSoundUri(context),
                PushInfo(listOf(PushType("PRESENT")), PushUniqueIdInfo("chatId")),
                listOf(NotificationAction("drug.vokrug.receivers.NotificationActionsReceiver.SEND_MESSAGE_ACTION",
                        R.drawable.ic_notification_answer,
                        "android_wear_answer",
                        true)),
                { isFriendOfUser(it) },
                priority = 2)
        notificationsUseCases.addNotificationInterface(notification)
    }

    /**
     * Registers NEW_FAMILIAR through the plain builder in the FRIENDS group. It has push, sound
     * and vibration keys but no online setting, uses the event sound, and gives no unique-id
     * field.
     */
    private fun initNewFamiliarInterface(context: Context, notificationsUseCases: INotificationsUseCases) {
        run {
            val notification: NotificationInterface = getLastNotificationInterface(NotificationTypes.NEW_FAMILIAR,
                    NotificationTexts("", "preference_push_details_familiar"),
                    R.drawable.ic_notification_friend_request,
                    PushInfo(listOf(PushType("NEW_FAMILIAR"))),
                    NotificationSystemSettings("preference_push_details_familiar",
                            mapOf(
                                    SettingTypes.PUSH_SETTING to PreferenceKey(context.getString(R.string.push_familiar), true),
                                    SettingTypes.SOUND_SETTING to PreferenceKey(context.getString(R.string.familiar_sound), true),
                                    SettingTypes.VIBRATION_SETTING to PreferenceKey(context.getString(R.string.familiar_vibro), true)),
                            "FRIENDS"),
                    SoundManager.getEventSoundUri(context))
            notificationsUseCases.addNotificationInterface(notification)
        }
    }

    /**
     * USER_NEARBY has the same shape as NEW_FAMILIAR, with its own single text, settings title,
     * preference keys and push type.
     */
    private fun initUserNearbyInterface(context: Context, notificationsUseCases: INotificationsUseCases) {
        run {
            val notification: NotificationInterface = getLastNotificationInterface(NotificationTypes.USER_NEARBY,
                    NotificationTexts("", "notification_single_people_nearby"),
                    R.drawable.ic_notification_friend_request,
                    PushInfo(listOf(PushType("USER_NEARBY"))),
                    NotificationSystemSettings("preference_push_details_user_nearby",
                            mapOf(
                                    SettingTypes.PUSH_SETTING to PreferenceKey(context.getString(R.string.push_user_nearby), true),
                                    SettingTypes.SOUND_SETTING to PreferenceKey(context.getString(R.string.user_nearby_sound), true),
                                    SettingTypes.VIBRATION_SETTING to PreferenceKey(context.getString(R.string.user_nearby_vibro), true)),
                            "FRIENDS"),
                    SoundManager.getEventSoundUri(context))
            notificationsUseCases.addNotificationInterface(notification)
        }
    }

    /**
     * Registers five news kinds by reusing one var. Each addNotificationInterface call receives
     * the value assigned just before it, so a call must not be moved past the next reassignment or
     * it would register the wrong kind. All five use the plain builder, the event sound and the
     * EVENTS group, and all name newsId in PushUniqueIdInfo.
     */
    private fun initNewsInterface(context: Context, notificationsUseCases: INotificationsUseCases) {

        // NEWS_IMAGE_POST and NEWS_CONTENT further down use the same four preference keys and the
        // same single text. They differ in settings title (preference_push_details_photo_post vs
        // preference_push_details_photo) and in the push type they answer.
        var notification: NotificationInterface = getLastNotificationInterface(NotificationTypes.NEWS_IMAGE_POST,
                NotificationTexts("", "notification_new_photos"),
                R.drawable.ic_notification_new_status,
                PushInfo(listOf(PushType("NEWS_IMAGE_POST")), PushUniqueIdInfo("newsId")),
                NotificationSystemSettings("preference_push_details_photo_post",
                        mapOf(
                                SettingTypes.ONLINE_SETTING to PreferenceKey(context.getString(R.string.online_notification_new_photo), true),
                                SettingTypes.PUSH_SETTING to PreferenceKey(context.getString(R.string.push_user_photo), true),
                                SettingTypes.SOUND_SETTING to PreferenceKey(context.getString(R.string.new_photo_sound), true),
                                SettingTypes.VIBRATION_SETTING to PreferenceKey(context.getString(R.string.new_photo_vibro), true)),
                        "EVENTS"),
                SoundManager.getEventSoundUri(context))
        notificationsUseCases.addNotificationInterface(notification)

        // NEWS_LIKE and NEWS_IMAGE_LIKE likewise share their keys, text and icon. They differ in
        // settings title (preference_push_details_like_post vs preference_push_details_like) and
        // push type.
        notification = getLastNotificationInterface(NotificationTypes.NEWS_LIKE,
                NotificationTexts("", "notification_liked_your_photo"),
                R.drawable.ic_notification_status_like,
                PushInfo(listOf(PushType("NEWS_LIKE")), PushUniqueIdInfo("newsId")),
                NotificationSystemSettings("preference_push_details_like_post",
                        mapOf(
                                SettingTypes.ONLINE_SETTING to PreferenceKey(context.getString(R.string.online_notification_new_like), true),
                                SettingTypes.PUSH_SETTING to PreferenceKey(context.getString(R.string.push_likes), true),
                                SettingTypes.SOUND_SETTING to PreferenceKey(context.getString(R.string.new_like_sound), true),
                                SettingTypes.VIBRATION_SETTING to PreferenceKey(context.getString(R.string.new_like_vibro), true)),
                        "EVENTS"
                ),
                SoundManager.getEventSoundUri(context))
        notificationsUseCases.addNotificationInterface(notification)

        // NEWS_CONTENT does not answer a push named after itself but the STATUS push. That
        // PushType carries two extra strings: an empty one and notification_new_photos.
        notification = getLastNotificationInterface(NotificationTypes.NEWS_CONTENT,
                NotificationTexts("", "notification_new_photos"),
                R.drawable.ic_notification_new_status,
                PushInfo(listOf(PushType("STATUS", "", "notification_new_photos")), PushUniqueIdInfo("newsId")),
                NotificationSystemSettings("preference_push_details_photo",
                        mapOf(
                                SettingTypes.ONLINE_SETTING to PreferenceKey(context.getString(R.string.online_notification_new_photo), true),
                                SettingTypes.PUSH_SETTING to PreferenceKey(context.getString(R.string.push_user_photo), true),
                                SettingTypes.SOUND_SETTING to PreferenceKey(context.getString(R.string.new_photo_sound), true),
                                SettingTypes.VIBRATION_SETTING to PreferenceKey(context.getString(R.string.new_photo_vibro), true)),
                        "EVENTS"
                ),
                SoundManager.getEventSoundUri(context))
        notificationsUseCases.addNotificationInterface(notification)

        notification = getLastNotificationInterface(NotificationTypes.NEWS_IMAGE_LIKE,
                NotificationTexts("", "notification_liked_your_photo"),
                R.drawable.ic_notification_status_like,
                PushInfo(listOf(PushType("NEWS_IMAGE_LIKE")), PushUniqueIdInfo("newsId")),
                NotificationSystemSettings("preference_push_details_like",
                        mapOf(
                                SettingTypes.ONLINE_SETTING to PreferenceKey(context.getString(R.string.online_notification_new_like), true),
                                SettingTypes.PUSH_SETTING to PreferenceKey(context.getString(R.string.push_likes), true),
                                SettingTypes.SOUND_SETTING to PreferenceKey(context.getString(R.string.new_like_sound), true),
                                SettingTypes.VIBRATION_SETTING to PreferenceKey(context.getString(R.string.new_like_vibro), true)),
                        "EVENTS"
                ),
                SoundManager.getEventSoundUri(context))
        notificationsUseCases.addNotificationInterface(notification)

        // NEWS_COMMENT passes empty single texts, so unlike the other news kinds it names no text
        // resource here.
        notification = getLastNotificationInterface(NotificationTypes.NEWS_COMMENT,
                NotificationTexts(),
                R.drawable.ic_notification_new_status,
                PushInfo(listOf(PushType("NEWS_COMMENT")), PushUniqueIdInfo("newsId")),
                NotificationSystemSettings("preference_push_details_news_comment",
                        mapOf(
                                SettingTypes.ONLINE_SETTING to PreferenceKey(context.getString(R.string.online_notification_new_comment), true),
                                SettingTypes.PUSH_SETTING to PreferenceKey(context.getString(R.string.push_news_comment), true),
                                SettingTypes.SOUND_SETTING to PreferenceKey(context.getString(R.string.new_comment_sound), true),
                                SettingTypes.VIBRATION_SETTING to PreferenceKey(context.getString(R.string.new_comment_vibro), true)),
                        "EVENTS"
                ),
                SoundManager.getEventSoundUri(context))
        notificationsUseCases.addNotificationInterface(notification)
    }

    /**
     * Registers CASINO_INVITE, which answers INVITE_FRIEND_TO_CASINO pushes. Its settings have the
     * title games and only a sound preference, reusing the messages_sound key of the message
     * kinds, with no group argument. copy then sets a validation hook that is true only on API
     * level 23 or higher.
     */
    private fun initCasinoInviteInterface(context: Context, notificationsUseCases: INotificationsUseCases) {
        run {
            val notification: NotificationInterface = getLastNotificationInterface(NotificationTypes.CASINO_INVITE,
                    NotificationTexts("", "inviting_to_game"),
                    R.drawable.ic_notification_message,
                    PushInfo(listOf(PushType("INVITE_FRIEND_TO_CASINO"))),
                    NotificationSystemSettings("games",
                            mapOf(SettingTypes.SOUND_SETTING to PreferenceKey(context.getString(R.string.messages_sound), true))),
                    SoundManager.getMessageSoundUri(context))
                    .copy(validationHook = { isCasinoInviteSupported() })
            notificationsUseCases.addNotificationInterface(notification)
        }
    }

    /**
     * NOTICE_REPLY has the same shape as the casino invite but without a validation hook. Its
     * settings title is preference_live_chats, it keeps only the messages_sound key, and it uses
     * the message sound.
     */
    private fun initNoticeReplyInterface(context: Context, notificationsUseCases: INotificationsUseCases) {
        run {
            val notification: NotificationInterface = getLastNotificationInterface(NotificationTypes.NOTICE_REPLY,
                    NotificationTexts("", "replied_broadcast"),
                    R.drawable.ic_notification_message,
                    PushInfo(listOf(PushType("NOTICE_REPLY"))),
                    NotificationSystemSettings("preference_live_chats",
                            mapOf(SettingTypes.SOUND_SETTING to PreferenceKey(context.getString(R.string.messages_sound), true))),
                    SoundManager.getMessageSoundUri(context))
            notificationsUseCases.addNotificationInterface(notification)
        }
    }

    /**
     * VIDEO_STREAM gets settings with only a title (streaming_page_title), so no preference keys
     * are set for it here. It names videoStreamId in PushUniqueIdInfo, uses the event sound, and
     * copy sets its validation hook.
     */
    private fun initVideoStreamInterface(context: Context, notificationsUseCases: INotificationsUseCases) {
        val notification: NotificationInterface = getLastNotificationInterface(NotificationTypes.VIDEO_STREAM,
                NotificationTexts("", "streaming_notification_new_stream"),
                R.drawable.ic_notification_new_stream,
                PushInfo(listOf(PushType("VIDEO_STREAM")), PushUniqueIdInfo("videoStreamId")),
                NotificationSystemSettings("streaming_page_title"),
                SoundManager.getEventSoundUri(context))
                .copy(validationHook = { isVideoStreamAvailable() })
        notificationsUseCases.addNotificationInterface(notification)
    }

    private fun isVideoStreamAvailable(): Boolean {
        return true
    }

    /**
     * VIDEO_STREAM_END reuses the start kind's text, icon, settings title and videoStreamId field.
     * It passes a null sound and invisible = true, making it the only caller of the plain builder
     * to change either default.
     */
    private fun initVideoStreamEndInterface(context: Context, notificationsUseCases: INotificationsUseCases) {
        val notification: NotificationInterface = getLastNotificationInterface(NotificationTypes.VIDEO_STREAM_END,
                NotificationTexts("", "streaming_notification_new_stream"),
                R.drawable.ic_notification_new_stream,
                PushInfo(listOf(PushType("VIDEO_STREAM_END")), PushUniqueIdInfo("videoStreamId")),
                NotificationSystemSettings("streaming_page_title"),
                null,
                true)
                .copy(validationHook = { isVideoStreamEndAvailable() })
        notificationsUseCases.addNotificationInterface(notification)
    }

    private fun isVideoStreamEndAvailable(): Boolean {
        return true
    }

    /**
     * Registers DEEP_LINK by hand. Its group texts are empty, its single notification shows
     * app_title over notification_text_default, and it uses the online icon. Its first boolean
     * slot is false, while every other kind in this object passes true there. systemNotification =
     * true marks it, as it also marks QUEST_COMPLETED.
     */
    private fun initDeeplinkInterface(context: Context, notificationsUseCases: INotificationsUseCases) {
        run {
            val notification = NotificationInterface("DEEP_LINK",
                    NotificationTexts(),
                    NotificationTexts("app_title", "notification_text_default"),
                    R.drawable.ic_notification_online,
                    NotificationSystemSettings("preference_notification_system_notice",
                            mapOf(
                                    SettingTypes.PUSH_SETTING to PreferenceKey(context.getString(R.string.push_enabled), true),
                                    SettingTypes.SOUND_SETTING to PreferenceKey(context.getString(R.string.push_enabled), true),
                                    SettingTypes.VIBRATION_SETTING to PreferenceKey(context.getString(R.string.push_enabled), false))),
                    "",
                    "",
                    false,
                    true,
                    SoundManager.getEventSoundUri(context),
                    PushInfo(listOf(PushType("DEEP_LINK"))),
                    systemNotification = true)
            notificationsUseCases.addNotificationInterface(notification)
        }
    }

    /**
     * RETENTION: the reminders that RetentionReceiver's alarms raise (showRetention), the app's title
     * over the reminder's own text, on a channel of their own as the older engine had them.
     */
    private fun initRetentionInterface(notificationsUseCases: INotificationsUseCases) {
        // Uses the plain builder with both defaults, so this kind has no sound URI and is not
        // invisible. NotificationTexts("app_title") sets only the first text slot. The settings
        // get just a title, with no preference keys and no group.
        notificationsUseCases.addNotificationInterface(getLastNotificationInterface(NotificationTypes.RETENTION,
                NotificationTexts("app_title"),
                R.drawable.ic_notification_online,
                PushInfo(listOf(PushType("RETENTION"))),
                NotificationSystemSettings("preference_notification_retention")))
    }

    /**
     * NOTIFIER has the same shape as NEW_FAMILIAR, with the settings title
     * preference_push_details_interesting_user, its own push, sound and vibration keys, and no
     * unique-id field.
     */
    private fun initNotifierInterface(context: Context, notificationsUseCases: INotificationsUseCases) {
        run {
            val notification: NotificationInterface = getLastNotificationInterface(NotificationTypes.NOTIFIER,
                    NotificationTexts("", "notification_notifier_text"),
                    R.drawable.ic_notification_friend_request,
                    PushInfo(listOf(PushType("NOTIFIER"))),
                    NotificationSystemSettings("preference_push_details_interesting_user",
                            mapOf(
                                    SettingTypes.PUSH_SETTING to PreferenceKey(context.getString(R.string.push_interesting_user), true),
                                    SettingTypes.SOUND_SETTING to PreferenceKey(context.getString(R.string.interesting_user_sound), true),
                                    SettingTypes.VIBRATION_SETTING to PreferenceKey(context.getString(R.string.interesting_user_vibro), true)),
                            "FRIENDS"),
                    SoundManager.getEventSoundUri(context))
            notificationsUseCases.addNotificationInterface(notification)
        }
    }

    private fun initQuestCompletedInterface(context: Context, notificationsUseCases: INotificationsUseCases) {
        run {
            // These are the single-notification texts, quest_completed over got_rewarded; the
            // group texts passed below stay empty.
            val texts = NotificationTexts("quest_completed", "got_rewarded")
            // Built by hand rather than through getLastNotificationInterface because it sets
            // systemNotification = true, which that builder cannot pass. The rest matches the
            // plain layout: empty string slots, both booleans true, the message sound, and only a
            // sound preference. copy then attaches the API-level hook.
            val notification: NotificationInterface = NotificationInterface("QUEST_COMPLETED",
                    NotificationTexts(),
                    texts,
                    R.drawable.ic_notification_online,
                    NotificationSystemSettings("quest_push_name",
                            mapOf(SettingTypes.SOUND_SETTING to PreferenceKey(context.getString(R.string.messages_sound), true))),
                    "",
                    "",
                    true,
                    true,
                    SoundManager.getMessageSoundUri(context),
                    PushInfo(listOf(PushType("QUEST_COMPLETED"))),
                    systemNotification = true,
                    invisible = false)
                    .copy(validationHook = { isQuestCompletedSupported() })
            notificationsUseCases.addNotificationInterface(notification)
        }
    }

    /**
     * Reads the running device's Build.VERSION.SDK_INT each time the hook is called. For example,
     * 22 gives false, and 23 or any higher level gives true. isCasinoInviteSupported below applies
     * the same threshold.
     */
    private fun isQuestCompletedSupported() = Build.VERSION.SDK_INT >= 23

    private fun isCasinoInviteSupported() = Build.VERSION.SDK_INT >= 23

    /**
     * Backs the friend predicate attached to the VOTE, CHAT, CHAT_TO_TOP and PRESENT kinds. It
     * runs whenever that stored predicate is invoked and looks up IFriendsUseCases through
     * Components at that moment, so it sees the current component rather than one captured at
     * registration.
     */
    private fun isFriendOfUser(notificationUser: NotificationUser?): Boolean {
        // getFriendsUseCases is typed nullable. When it yields null, the method answers false
        // without looking at the user at all.
        val friendsUseCases: IFriendsUseCases? = Components.getFriendsUseCases()
        // When notificationUser is null, or its userId is null, the elvis operator substitutes 0L.
        // The answer then depends on what isFriend returns for id 0.
        return if (friendsUseCases == null) false else friendsUseCases.isFriend(notificationUser?.userId ?: 0L)
    }
}
