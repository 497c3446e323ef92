/*
 * Turns a NotificationData into a strategy object that tells the notification pipeline how to
 * present, identify, validate and route that notification. createStrategy switches on the data's
 * type and hands off to one private builder. Each builder chains setters on a new
 * FuncNotificationSetUpStrategy: group name, icon, LED, sound, avatar, id rules, click-statistic
 * label, pending-intent action code and a SettingsData descriptor. Most behaviour is passed in as
 * lambdas that run later against whatever NotificationData they receive. The LED config, games
 * availability and the context-resolved setting keys are read once, when the strategy is built.
 * Small shared factories at the bottom supply the id, avatar, validation and pending-intent rules,
 * so types that use the same factory behave the same way.
 */
package drug.vokrug.system.component.notification.notifications.impl.strategies;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.config.Config;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.dagger.Components;
import drug.vokrug.receivers.NotificationActionsReceiver;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.system.component.notification.NotificationLedConfig;
import drug.vokrug.system.component.notification.notifications.INotificationSetUpStrategy;
import drug.vokrug.system.component.notification.notifications.impl.NotificationActionData;
import drug.vokrug.system.component.notification.notifications.impl.NotificationConfig;
import drug.vokrug.system.component.notification.notifications.impl.NotificationData;
import drug.vokrug.system.component.notification.notifications.impl.NotificationDataType;
import drug.vokrug.system.component.notification.notifications.impl.NotificationUtils;
import drug.vokrug.system.component.notification.notifications.impl.helpers.NotificationAvatarAccessHelper;
import drug.vokrug.system.games.GamesComponent;
import drug.vokrug.utils.SoundManager;
import drug.vokrug.videostreams.IVideoStreamUseCases;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Holds only static builders and constants, with no caching. Every createStrategy call builds a
 * fresh strategy and re-reads the LED config, the notification config and any availability checks
 * at that moment.
 */
public class NotificationSetUpStrategyFactory {
    /**
     * Click-statistic labels handed to setOnNotificationClickStatValue. Each constant is used by
     * exactly one builder below, so a click can be attributed to the notification kind that
     * produced it.
     */
    private static final String STAT_CHAT = "message";
    private static final String STAT_MEGACHAT = "megachat";
    private static final String STAT_FRIENDSHIP = "friendship";
    private static final String STAT_FAMILIAR = "familiar";
    private static final String STAT_NEARBY = "nearby";
    private static final String STAT_GUEST = "guest";
    private static final String STAT_NOTIFIER = "notifier";
    private static final String STAT_NEWS_STATUS = "news_status";
    private static final String STAT_NEW_STREAM = "new_stream";
    private static final String STAT_CASINO_INVITE = "casino_invite";
    private static final String STAT_NEWS_COMMENT = "news_comment";
    private static final String STAT_NEWS_CONTENT_POST = "news_content_post";
    private static final String STAT_NEWS_CONTENT_POST_LIKE = "news_content_post_like";
    private static final String STAT_NEWS_STATUS_LIKE = "news_status_like";

    /**
     * The builders for APP_NOTIFICATION and EVENTS ignore the passed data. Every other builder
     * reads its context and uses its type name as the group name, so the data must carry a usable
     * context for those types. A null type makes the switch throw NullPointerException.
     */
    public static INotificationSetUpStrategy createStrategy(NotificationData notificationData) {
        switch (notificationData.getNotificationDataType()) {
            case APP_NOTIFICATION:
                return appNotificationStrategy();
            case CHAT:
                return chatStrategy(notificationData);
            case MEGACHAT:
                return megaChatStrategy(notificationData);
            case FRIENDSHIP_REQUEST:
                return friendshipRequestStrategy(notificationData);
            case NEW_FAMILIAR:
                return newFamiliarStrategy(notificationData);
            case USER_NEARBY:
                return userNearbyStrategy(notificationData);
            case GUEST:
                return guestStrategy(notificationData);
            case NOTIFIER:
                return notifierStrategy(notificationData);
            case RETENTION:
                return retentionStrategy(notificationData);
            case EVENTS:
                return eventStrategy();
            case NEWS_CONTENT:
                return newsContentPostStrategy(notificationData);
            case NEWS_CONTENT_LIKE:
                return newsContentPostLikeStrategy(notificationData);
            case VIDEO_STREAM:
                return videoStreamStrategy(notificationData);
            case NEWS_COMMENT:
                return newsCommentStrategy(notificationData);
            case CASINO_INVITE:
                return casinoInviteStrategy(notificationData);
            // Types without their own case, such as UNDEFINED, fall back to the app-notification
            // strategy rather than failing.
            default:
                return appNotificationStrategy();
        }
    }

    /**
     * Generic strategy for app notifications. Priority is derived from the heapPriority field of
     * NotificationConfig, parsed again on every call. Validation always answers APP_NOTIFICATION
     * whatever the data holds. These notifications are flagged not to be saved in storage, and no
     * icon, avatar or id function is configured here.
     */
    private static INotificationSetUpStrategy appNotificationStrategy() {
        return new FuncNotificationSetUpStrategy()
                .setGroupName(NotificationDataType.APP_NOTIFICATION.toString())
                .setPriority(NotificationUtils.getNotificationPriority(NotificationConfig.parseFromConfig().heapPriority))
                .setValidateFunc(noValidationFunction(NotificationDataType.APP_NOTIFICATION))
                .setNeedSaveInStorage(false)
                .setPendingIntentActionFunction(notificationData -> {
                    // The action code comes from the child notification info when one is attached.
                    // Without it the result is -1, a value that no other builder in this class
                    // produces.
                    NotificationData.ChildNotificationDataInfo childNotificationInfo = notificationData.getChildNotificationInfo();
                    if (childNotificationInfo != null) {
                        return childNotificationInfo.getPendingIntentAction();
                    }
                    return -1;
                })
                .setSettingData(new INotificationSetUpStrategy.SettingsData()
                        .setChannelSettingsLocalizationKey("preference_notification_heap"));
    }

    /**
     * Chat strategy. The LED is on only when the LED config parsed and its messages flag is set.
     * The unique id comes from the data's own getUniqueId rather than the sender's user id, unlike
     * most user-driven types here. The notification id is then derived from that unique id by
     * setNotificationIdUsingUniqueFunction.
     */
    private static INotificationSetUpStrategy chatStrategy(NotificationData notificationData) {
        NotificationLedConfig ledConfig = getLedConfiguration();
        uniqueIdFromUserFunction();
        Function<NotificationData, Long> uniqueIdFunc = uniqueIdFunction();
        // The context is used only to resolve the string-resource setting keys in
        // getChatSettingData, at build time.
        Context context = notificationData.getContext();
        return new FuncNotificationSetUpStrategy()
                .setGroupName(notificationData.getNotificationDataType().toString())
                .setSmallIcon(R.drawable.ic_notification_message)
                .setLed(ledConfig != null && ledConfig.messages)
                .setHeadsUpFunc(data -> {
                    // For a message from a known user, heads-up display follows friendship: true
                    // only if the repository says the sender is a friend. When there is no user,
                    // or the user storage component is null, heads-up is allowed.
                    if (data.getUser() != null) {
                        UsersRepository userStorageComponent = Components.getUserStorageComponent();
                        if (userStorageComponent != null) {
                            return userStorageComponent.isFriend(data.getUser().userId);
                        }
                    }
                    return true;
                })
                .setSoundUriFunc(data -> SoundManager.getMessageSoundUri(data.getContext()))
                .setOnNotificationClickStatValue(STAT_CHAT)
                .setAvatarFunc(data -> {
                    // Without a user, the helper builds the avatar from the notification's unique
                    // id and id. IllegalArgumentException and OutOfMemoryError from that work are
                    // logged and turned into a null avatar instead of propagating.
                    if (data.getUser() == null) {
                        try {
                            return NotificationAvatarAccessHelper.INSTANCE.getChatAvatar(data.getContext(),
                                    data.getNotificationUniqueId(),
                                    data.getNotificationId());
                        } catch (IllegalArgumentException | OutOfMemoryError e) {
                            CrashCollector.logException(e);
                            return null;
                        }
                    }
                    // With a user present, the helper's safe user-avatar path is used, the same
                    // one the other builders get through safeAvatarFunction.
                    return NotificationAvatarAccessHelper.INSTANCE.getSafeUserAvatar(data);
                })
                .setUniqueIdFunc(uniqueIdFunc::apply)
                .setSetNotificationIdFunc(setNotificationIdUsingUniqueFunction())
                .setActions(NotificationActionsFactory.sendMessageActions())
                .setPendingIntentActionFunction(data -> {
                    // Action codes are 100 for a group notification, 2 for a message tied to a
                    // user and 5 otherwise. The group check runs first, so a group notification
                    // that also has a user still gets 100.
                    if (data.isGroupNotification()) {
                        return 100;
                    }
                    if (data.getUser() != null) {
                        return 2;
                    }
                    return 5;
                })
                .setSettingData(getChatSettingData(context));
    }

    /**
     * Setting keys are read from string resources through the given context, so it must not be
     * null. Push codes 17, 18 and 19 are all registered on this one descriptor under the same push
     * setting key. Chat is also the only type here with heads-up and private-text setting keys.
     * The summaries for the private-text switch's on and off states are localized through L10n
     * when this runs.
     */
    private static INotificationSetUpStrategy.SettingsData getChatSettingData(Context context) {
        return new INotificationSetUpStrategy.SettingsData()
                .setSettingGroupType(INotificationSetUpStrategy.SettingsData.GroupType.MESSAGES)
                .setChannelSettingsLocalizationKey("preference_push_details_message")
                .setOnlineSettingKey(context.getString(R.string.online_notification_message), true)
                .setPushSettingKey(context.getString(R.string.push_message), true)
                .addPushSettingCode(17)
                .addPushSettingCode(18)
                .addPushSettingCode(19)
                .setSoundSettingKey(context.getString(R.string.messages_sound), true)
                .setVibrationSettingKey(context.getString(R.string.messages_vibro), true)
                .setHeadsUpSettingKey(context.getString(R.string.heads_up_message), true)
                .setPrivateSettingKey(context.getString(R.string.push_show_text), true)
                .setPrivateSummaryOn(L10n.localize("preference_push_show_message_summary_on"))
                .setGetPrivateSummaryOff(L10n.localize("preference_push_show_message_summary_off"));
    }

    /**
     * Megachat always uses the bundled megachat drawable as its avatar, decoded from resources
     * each time the avatar function runs. Ids are keyed on the sender's user id, and the action
     * code is 6 whether grouped or not. No LED flag or heads-up function is set for this type.
     */
    private static INotificationSetUpStrategy megaChatStrategy(NotificationData notificationData) {
        Context context = notificationData.getContext();
        return new FuncNotificationSetUpStrategy()
                .setGroupName(notificationData.getNotificationDataType().toString())
                .setSmallIcon(R.drawable.ic_notification_message)
                .setSoundUriFunc(data -> SoundManager.getMessageSoundUri(data.getContext()))
                .setOnNotificationClickStatValue(STAT_MEGACHAT)
                .setAvatarFunc(data -> BitmapFactory.decodeResource(data.getContext().getResources(), R.drawable.ic_megachat))
                .setUniqueIdFunc(uniqueIdFromUserFunction())
                .setSetNotificationIdFunc(setNotificationIdUsingUniqueFunction())
                .setPendingIntentActionFunction(pendingIntentActionSimpleFunction(6, 6))
                .setSettingData(new INotificationSetUpStrategy.SettingsData()
                        .setSettingGroupType(INotificationSetUpStrategy.SettingsData.GroupType.MESSAGES)
                        .setChannelSettingsLocalizationKey("megachat_title")
                        .setOnlineSettingKey(context.getString(R.string.online_notification_megachat), false)
                        .setPushSettingKey(context.getString(R.string.megachat_push), false)
                        .addPushSettingCode(35)
                        .setSoundSettingKey(context.getString(R.string.megachat_sound), true)
                        .setVibrationSettingKey(context.getString(R.string.megachat_vibro), true));
    }

    /**
     * Friendship requests auto-cancel when tapped and light the LED only when the config's friends
     * flag is on. They carry a single add-friend action button. The notification id follows the
     * sender's user id via the unique-id rule, and the action code is 101 in both single and group
     * form.
     */
    private static INotificationSetUpStrategy friendshipRequestStrategy(NotificationData notificationData) {
        NotificationLedConfig ledConfig = getLedConfiguration();
        Context context = notificationData.getContext();
        return new FuncNotificationSetUpStrategy()
                .setGroupName(notificationData.getNotificationDataType().toString())
                .setSmallIcon(R.drawable.ic_notification_friend_request)
                .setAutoCancel(true)
                .setLed(ledConfig != null && ledConfig.friends)
                .setOnNotificationClickStatValue(STAT_FRIENDSHIP)
                .setAvatarFunc(safeAvatarFunction())
                .setUniqueIdFunc(uniqueIdFromUserFunction())
                .setSetNotificationIdFunc(setNotificationIdUsingUniqueFunction())
                .setActions(NotificationActionsFactory.addFriendActions())
                .setPendingIntentActionFunction(pendingIntentActionSimpleFunction(101, 101))
                .setSettingData(new INotificationSetUpStrategy.SettingsData()
                        .setSettingGroupType(INotificationSetUpStrategy.SettingsData.GroupType.FRIENDS)
                        .setChannelSettingsLocalizationKey("preference_push_details_friendship_request")
                        .setOnlineSettingKey(context.getString(R.string.online_notification_friendship), true)
                        .setPushSettingKey(context.getString(R.string.push_friendship_request), true)
                        .addPushSettingCode(20)
                        .setSoundSettingKey(context.getString(R.string.friendship_sound), false)
                        .setVibrationSettingKey(context.getString(R.string.friendship_vibro), true));
    }

    /**
     * New-familiar notifications have no notification-id function and no online setting key,
     * unlike friendship requests, and no LED setting. Their action code is 1 in both single and
     * group form, and push code 21 is registered.
     */
    private static INotificationSetUpStrategy newFamiliarStrategy(NotificationData notificationData) {
        Context context = notificationData.getContext();
        return new FuncNotificationSetUpStrategy()
                .setGroupName(notificationData.getNotificationDataType().toString())
                .setSmallIcon(R.drawable.ic_notification_friend_request)
                .setAutoCancel(true)
                .setOnNotificationClickStatValue(STAT_FAMILIAR)
                .setAvatarFunc(safeAvatarFunction())
                .setUniqueIdFunc(uniqueIdFromUserFunction())
                .setPendingIntentActionFunction(pendingIntentActionSimpleFunction(1, 1))
                .setSettingData(new INotificationSetUpStrategy.SettingsData()
                        .setSettingGroupType(INotificationSetUpStrategy.SettingsData.GroupType.FRIENDS)
                        .setChannelSettingsLocalizationKey("preference_push_details_familiar")
                        .setPushSettingKey(context.getString(R.string.push_familiar), true)
                        .addPushSettingCode(21)
                        .setSoundSettingKey(context.getString(R.string.familiar_sound), false)
                        .setVibrationSettingKey(context.getString(R.string.familiar_vibro), true));
    }

    /**
     * User-nearby notifications use the config's nearby flag for the LED and the action code 104
     * in both forms. Like new-familiar, they set no notification-id function or online setting
     * key.
     */
    private static INotificationSetUpStrategy userNearbyStrategy(NotificationData notificationData) {
        Context context = notificationData.getContext();
        NotificationLedConfig ledConfig = getLedConfiguration();
        return new FuncNotificationSetUpStrategy()
                .setGroupName(notificationData.getNotificationDataType().toString())
                .setSmallIcon(R.drawable.ic_notification_friend_request)
                .setAutoCancel(true)
                .setLed(ledConfig != null && ledConfig.nearby)
                .setOnNotificationClickStatValue(STAT_NEARBY)
                .setAvatarFunc(safeAvatarFunction())
                .setUniqueIdFunc(uniqueIdFromUserFunction())
                .setPendingIntentActionFunction(pendingIntentActionSimpleFunction(104, 104))
                .setSettingData(new INotificationSetUpStrategy.SettingsData()
                        .setSettingGroupType(INotificationSetUpStrategy.SettingsData.GroupType.FRIENDS)
                        .setChannelSettingsLocalizationKey("preference_push_details_user_nearby")
                        .setPushSettingKey(context.getString(R.string.push_user_nearby), true)
                        .addPushSettingCode(22)
                        .setSoundSettingKey(context.getString(R.string.user_nearby_sound), false)
                        .setVibrationSettingKey(context.getString(R.string.user_nearby_vibro), true));
    }

    /**
     * Guest notifications do not auto-cancel. They light the LED from the guests flag and keep the
     * notification id tied to the visitor's user id, so a repeat from the same visitor maps to the
     * same id. The action code is 103 in both forms.
     */
    private static INotificationSetUpStrategy guestStrategy(NotificationData notificationData) {
        Context context = notificationData.getContext();
        NotificationLedConfig ledConfig = getLedConfiguration();
        return new FuncNotificationSetUpStrategy()
                .setGroupName(notificationData.getNotificationDataType().toString())
                .setSmallIcon(R.drawable.ic_notification_new_guest)
                .setLed(ledConfig != null && ledConfig.guests)
                .setOnNotificationClickStatValue(STAT_GUEST)
                .setAvatarFunc(safeAvatarFunction())
                .setUniqueIdFunc(uniqueIdFromUserFunction())
                .setSetNotificationIdFunc(setNotificationIdUsingUniqueFunction())
                .setPendingIntentActionFunction(pendingIntentActionSimpleFunction(103, 103))
                .setSettingData(new INotificationSetUpStrategy.SettingsData()
                        .setSettingGroupType(INotificationSetUpStrategy.SettingsData.GroupType.FRIENDS)
                        .setChannelSettingsLocalizationKey("preference_push_details_guest")
                        .setOnlineSettingKey(context.getString(R.string.online_notification_guests), true)
                        .setPushSettingKey(context.getString(R.string.push_guest), true)
                        .addPushSettingCode(27)
                        .setSoundSettingKey(context.getString(R.string.guests_sound), false)
                        .setVibrationSettingKey(context.getString(R.string.guests_vibro), true));
    }

    /**
     * The notifier strategy registers a push setting key but adds no push setting code, unlike the
     * other types that have a push key. It uses action code 202 in both forms.
     */
    private static INotificationSetUpStrategy notifierStrategy(NotificationData notificationData) {
        Context context = notificationData.getContext();
        return new FuncNotificationSetUpStrategy()
                .setGroupName(notificationData.getNotificationDataType().toString())
                .setSmallIcon(R.drawable.ic_notification_friend_request)
                .setAutoCancel(true)
                .setOnNotificationClickStatValue(STAT_NOTIFIER)
                .setAvatarFunc(safeAvatarFunction())
                .setUniqueIdFunc(uniqueIdFromUserFunction())
                .setPendingIntentActionFunction(pendingIntentActionSimpleFunction(202, 202))
                .setSettingData(new INotificationSetUpStrategy.SettingsData()
                        .setSettingGroupType(INotificationSetUpStrategy.SettingsData.GroupType.FRIENDS)
                        .setChannelSettingsLocalizationKey("preference_push_details_interesting_user")
                        .setPushSettingKey(context.getString(R.string.push_interesting_user), true)
                        .setSoundSettingKey(context.getString(R.string.interesting_user_sound), false)
                        .setVibrationSettingKey(context.getString(R.string.interesting_user_vibro), true));
    }

    /**
     * Status-news strategy with the event sound and the LED taken from the events flag. Its
     * pending-intent codes differ by form: a single notification gets 1 and a group notification
     * gets 102, as traced in pendingIntentActionSimpleFunction. Push code 31 is registered.
     */
    private static INotificationSetUpStrategy newsStatusStrategy(NotificationData notificationData) {
        Context context = notificationData.getContext();
        NotificationLedConfig ledConfig = getLedConfiguration();
        return new FuncNotificationSetUpStrategy()
                .setGroupName(notificationData.getNotificationDataType().toString())
                .setSmallIcon(R.drawable.ic_notification_new_status)
                .setLed(ledConfig != null && ledConfig.events)
                .setSoundUriFunc(event -> SoundManager.getEventSoundUri(event.getContext()))
                .setOnNotificationClickStatValue(STAT_NEWS_STATUS)
                .setAvatarFunc(safeAvatarFunction())
                .setUniqueIdFunc(uniqueIdFromUserFunction())
                .setSetNotificationIdFunc(setNotificationIdUsingUniqueFunction())
                .setPendingIntentActionFunction(pendingIntentActionSimpleFunction(1, 102))
                .setSettingData(new INotificationSetUpStrategy.SettingsData()
                        .setSettingGroupType(INotificationSetUpStrategy.SettingsData.GroupType.EVENTS)
                        .setChannelSettingsLocalizationKey("preference_push_details_status")
                        .setOnlineSettingKey(context.getString(R.string.online_notification_new_status), true)
                        .setPushSettingKey(context.getString(R.string.push_user_status), true)
                        .addPushSettingCode(31)
                        .setSoundSettingKey(context.getString(R.string.new_status_sound), true)
                        .setVibrationSettingKey(context.getString(R.string.new_status_vibro), true));
    }

    /**
     * Marks the notification invisible, and sets no icon, avatar, sound or settings descriptor.
     * The flag is set on the instance before the chain, and the chained setters then return the
     * same strategy. Validation always answers EVENTS, and the action code is 102 in both forms,
     * the same code the news strategies use for their group form.
     */
    private static INotificationSetUpStrategy eventStrategy() {
        FuncNotificationSetUpStrategy funcNotificationSetUpStrategy = new FuncNotificationSetUpStrategy();
        funcNotificationSetUpStrategy.setInvisibleNotification(true);
        return funcNotificationSetUpStrategy
                .setGroupName(NotificationDataType.EVENTS.toString())
                .setValidateFunc(noValidationFunction(NotificationDataType.EVENTS))
                .setPendingIntentActionFunction(pendingIntentActionSimpleFunction(102, 102));
    }

    /**
     * News content posts use the event sound, the events LED flag and push code 151. Ids follow
     * the poster's user id, and the action code is 102 in both forms.
     */
    private static INotificationSetUpStrategy newsContentPostStrategy(NotificationData notificationData) {
        Context context = notificationData.getContext();
        NotificationLedConfig ledConfig = getLedConfiguration();
        return new FuncNotificationSetUpStrategy()
                .setGroupName(notificationData.getNotificationDataType().toString())
                .setSmallIcon(R.drawable.ic_notification_new_status)
                .setLed(ledConfig != null && ledConfig.events)
                .setSoundUriFunc(event -> SoundManager.getEventSoundUri(event.getContext()))
                .setOnNotificationClickStatValue(STAT_NEWS_CONTENT_POST)
                .setAvatarFunc(safeAvatarFunction())
                .setUniqueIdFunc(uniqueIdFromUserFunction())
                .setSetNotificationIdFunc(setNotificationIdUsingUniqueFunction())
                .setPendingIntentActionFunction(pendingIntentActionSimpleFunction(102, 102))
                .setSettingData(new INotificationSetUpStrategy.SettingsData()
                        .setSettingGroupType(INotificationSetUpStrategy.SettingsData.GroupType.EVENTS)
                        .setChannelSettingsLocalizationKey("preference_push_details_photo")
                        .setOnlineSettingKey(context.getString(R.string.online_notification_new_photo), true)
                        .setPushSettingKey(context.getString(R.string.push_user_photo), true)
                        .addPushSettingCode(151)
                        .setSoundSettingKey(context.getString(R.string.new_photo_sound), true)
                        .setVibrationSettingKey(context.getString(R.string.new_photo_vibro), true));
    }

    /**
     * Status likes pick their channel localization key by platform: "status_like_settings" from
     * Android O on, "preference_push_details_like" before that. They register push code 32 with
     * the same push and online keys as newsContentPostLikeStrategy.
     */
    private static INotificationSetUpStrategy newsStatusLikeStrategy(NotificationData notificationData) {
        Context context = notificationData.getContext();
        NotificationLedConfig ledConfig = getLedConfiguration();
        return new FuncNotificationSetUpStrategy()
                .setGroupName(notificationData.getNotificationDataType().toString())
                .setSmallIcon(R.drawable.ic_notification_status_like)
                .setLed(ledConfig != null && ledConfig.events)
                .setSoundUriFunc(event -> SoundManager.getEventSoundUri(event.getContext()))
                .setOnNotificationClickStatValue(STAT_NEWS_STATUS_LIKE)
                .setAvatarFunc(safeAvatarFunction())
                .setUniqueIdFunc(uniqueIdFromUserFunction())
                .setSetNotificationIdFunc(setNotificationIdUsingUniqueFunction())
                .setPendingIntentActionFunction(pendingIntentActionSimpleFunction(1, 102))
                .setSettingData(new INotificationSetUpStrategy.SettingsData()
                        .setSettingGroupType(INotificationSetUpStrategy.SettingsData.GroupType.EVENTS)
                        .setChannelSettingsLocalizationKey(isAndroidOAndAbove() ? "status_like_settings" : "preference_push_details_like")
                        .setOnlineSettingKey(context.getString(R.string.online_notification_new_like), true)
                        .setPushSettingKey(context.getString(R.string.push_likes), true)
                        .addPushSettingCode(32)
                        .setSoundSettingKey(context.getString(R.string.new_like_sound), false)
                        .setVibrationSettingKey(context.getString(R.string.new_like_vibro), true));
    }

    /**
     * Content-post likes key their ids on the data's own unique id rather than the liker's user
     * id. Their action codes differ: 204 for a single notification and 102 for a group one. They
     * register the same push code 32 and like setting keys as the status-like strategy.
     */
    private static INotificationSetUpStrategy newsContentPostLikeStrategy(NotificationData notificationData) {
        Context context = notificationData.getContext();
        NotificationLedConfig ledConfig = getLedConfiguration();
        return new FuncNotificationSetUpStrategy()
                .setGroupName(notificationData.getNotificationDataType().toString())
                .setSmallIcon(R.drawable.ic_notification_status_like)
                .setLed(ledConfig != null && ledConfig.events)
                .setSoundUriFunc(event -> SoundManager.getEventSoundUri(event.getContext()))
                .setOnNotificationClickStatValue(STAT_NEWS_CONTENT_POST_LIKE)
                .setAvatarFunc(safeAvatarFunction())
                .setUniqueIdFunc(uniqueIdFunction())
                .setSetNotificationIdFunc(setNotificationIdUsingUniqueFunction())
                .setPendingIntentActionFunction(pendingIntentActionSimpleFunction(204, 102))
                .setSettingData(new INotificationSetUpStrategy.SettingsData()
                        .setSettingGroupType(INotificationSetUpStrategy.SettingsData.GroupType.EVENTS)
                        .setChannelSettingsLocalizationKey("preference_push_details_like")
                        .setOnlineSettingKey(context.getString(R.string.online_notification_new_like), true)
                        .setPushSettingKey(context.getString(R.string.push_likes), true)
                        .addPushSettingCode(32)
                        .setSoundSettingKey(context.getString(R.string.new_like_sound), false)
                        .setVibrationSettingKey(context.getString(R.string.new_like_vibro), true));
    }

    /**
     * Video stream notifications auto-cancel and take their ids from the data's unique id. No
     * notification-id function is set, and the action code is 203 in both forms.
     */
    private static INotificationSetUpStrategy videoStreamStrategy(NotificationData notificationData) {
        // Evaluated each time validation runs, not when the strategy is built. The result is
        // VIDEO_STREAM only when the video-stream use cases component exists and reports API
        // support, otherwise UNDEFINED.
        Function<NotificationData, NotificationDataType> validateFunc = data -> {
            IVideoStreamUseCases streamUseCases = Components.getVideoStreamsUseCases();
            if (streamUseCases != null && streamUseCases.isApiSupported()) {
                return NotificationDataType.VIDEO_STREAM;
            } else {
                return NotificationDataType.UNDEFINED;
            }
        };
        return new FuncNotificationSetUpStrategy()
                .setGroupName(notificationData.getNotificationDataType().toString())
                .setSmallIcon(R.drawable.ic_notification_new_stream)
                .setAutoCancel(true)
                .setOnNotificationClickStatValue(STAT_NEW_STREAM)
                .setAvatarFunc(safeAvatarFunction())
                .setUniqueIdFunc(uniqueIdFunction())
                .setValidateFunc(validateFunc)
                .setPendingIntentActionFunction(pendingIntentActionSimpleFunction(203, 203))
                .setSettingData(new INotificationSetUpStrategy.SettingsData()
                        .setChannelSettingsLocalizationKey("streaming_page_title"));
    }

    /**
     * Games availability is checked once, at build time. When games are unavailable, validation is
     * forced to always answer UNDEFINED. Otherwise no validate function is set, and
     * FuncNotificationSetUpStrategy's own default applies.
     */
    private static INotificationSetUpStrategy casinoInviteStrategy(NotificationData notificationData) {
        FuncNotificationSetUpStrategy strategy = new FuncNotificationSetUpStrategy();
        if (!GamesComponent.Companion.isGamesAvailable()) {
            strategy.setValidateFunc(noValidationFunction(NotificationDataType.UNDEFINED));
        }
        // The notification's own bundle is forwarded through setBundleFunc, and the action code is
        // 205 in both forms. The setting keys are literal strings rather than resources, so this
        // descriptor does not need the context.
        return strategy
                .setGroupName(notificationData.getNotificationDataType().toString())
                .setSmallIcon(R.drawable.ic_notification_message)
                .setAutoCancel(true)
                .setOnNotificationClickStatValue(STAT_CASINO_INVITE)
                .setAvatarFunc(safeAvatarFunction())
                .setBundleFunc(NotificationData::getBundle)
                .setUniqueIdFunc(uniqueIdFunction())
                .setSetNotificationIdFunc(setNotificationIdUsingUniqueFunction())
                .setPendingIntentActionFunction(pendingIntentActionSimpleFunction(205, 205))
                .setSettingData(new INotificationSetUpStrategy.SettingsData()
                        .setChannelSettingsLocalizationKey("games")
                        .setOnlineSettingKey("dumbStub", true)
                        .setPushSettingKey("pushDumbStub", true));
    }

    /**
     * News comments use the event sound and auto-cancel, with no LED setting and no
     * notification-id function. Ids come from the data's unique id, the action code is 204 in both
     * forms, and push code 154 is registered.
     */
    private static INotificationSetUpStrategy newsCommentStrategy(NotificationData notificationData) {
        Context context = notificationData.getContext();
        return new FuncNotificationSetUpStrategy()
                .setGroupName(notificationData.getNotificationDataType().toString())
                .setSmallIcon(R.drawable.ic_notification_new_status)
                .setAutoCancel(true)
                .setSoundUriFunc(event -> SoundManager.getEventSoundUri(event.getContext()))
                .setOnNotificationClickStatValue(STAT_NEWS_COMMENT)
                .setAvatarFunc(safeAvatarFunction())
                .setUniqueIdFunc(uniqueIdFunction())
                .setPendingIntentActionFunction(pendingIntentActionSimpleFunction(204, 204))
                .setSettingData(new INotificationSetUpStrategy.SettingsData()
                        .setSettingGroupType(INotificationSetUpStrategy.SettingsData.GroupType.EVENTS)
                        .setChannelSettingsLocalizationKey("preference_push_details_news_comment")
                        .setOnlineSettingKey(context.getString(R.string.online_notification_new_comment), true)
                        .setPushSettingKey(context.getString(R.string.push_news_comment), true)
                        .addPushSettingCode(154)
                        .setSoundSettingKey(context.getString(R.string.new_comment_sound), false)
                        .setVibrationSettingKey(context.getString(R.string.new_comment_vibro), true));
    }

    /**
     * Retention notifications set no small icon or avatar and are not saved in storage. Validation
     * echoes the type read from the data at build time, and the LED follows the config's retention
     * flag. The action code is 206 in both forms.
     */
    private static INotificationSetUpStrategy retentionStrategy(NotificationData notificationData) {
        NotificationLedConfig ledConfig = getLedConfiguration();
        return new FuncNotificationSetUpStrategy()
                .setGroupName(notificationData.getNotificationDataType().toString())
                .setAutoCancel(true)
                .setLed(ledConfig != null && ledConfig.retention)
                .setValidateFunc(noValidationFunction(notificationData.getNotificationDataType()))
                .setNeedSaveInStorage(false)
                .setPendingIntentActionFunction(pendingIntentActionSimpleFunction(206, 206))
                .setSettingData(new INotificationSetUpStrategy.SettingsData()
                        .setChannelSettingsLocalizationKey("preference_notification_retention")
                );
    }

    /**
     * Parses the NOTIFICATION_LED config from JSON on each call and may return null. Every caller
     * checks for null before reading a flag, so a missing or unparsable config simply leaves the
     * LED off.
     */
    @Nullable
    private static NotificationLedConfig getLedConfiguration() {
        return Config.NOTIFICATION_LED.objectFromJson(NotificationLedConfig.class);
    }

    /**
     * Returns a function that ignores its argument and always yields the captured type. For
     * example, noValidationFunction(EVENTS) answers EVENTS for any data.
     */
    private static Function<NotificationData, NotificationDataType> noValidationFunction(NotificationDataType notificationDataType) {
        return data -> notificationDataType;
    }

    /**
     * Uses the id the NotificationData already carries. Chat, content-post likes, video streams,
     * casino invites and news comments use this rule.
     */
    private static Function<NotificationData, Long> uniqueIdFunction() {
        return NotificationData::getUniqueId;
    }

    /**
     * Keys a notification on the sender's user id, for example 12345 for user 12345. When there is
     * no user the result is 0L, so every userless notification handled by such a strategy shares
     * the unique id 0.
     */
    private static Function<NotificationData, Long> uniqueIdFromUserFunction() {
        return notificationData -> {
            if (notificationData.getUser() != null) {
                return notificationData.getUser().userId;
            }
            return 0L;
        };
    }

    /**
     * When a unique id is available, the notification id is set from it, so notifications with the
     * same unique id share one id. Otherwise the id falls back to the type's default value, which
     * is the same for every notification of that type.
     */
    private static Consumer<NotificationData> setNotificationIdUsingUniqueFunction() {
        return notificationData -> {
            if (notificationData.isUniqueIdAvailable()) {
                notificationData.setNotificationIdForUnique(notificationData.getNotificationUniqueId());
            } else {
                notificationData.setNotificationId(notificationData.getNotificationDataType().getDefaultValue());
            }
        };
    }

    /**
     * Delegates to the helper's getSafeUserAvatar, the same path chatStrategy uses when a user is
     * present.
     */
    private static Function<NotificationData, Bitmap> safeAvatarFunction() {
        return NotificationAvatarAccessHelper.INSTANCE::getSafeUserAvatar;
    }

    /**
     * Picks the code by form. With (204, 102), a single notification yields 204 and a group
     * notification yields 102. Builders that pass the same value twice, such as (101, 101), get
     * one code either way.
     */
    private static Function<NotificationData, Integer> pendingIntentActionSimpleFunction(int userAction, int group) {
        return notificationData -> {
            if (notificationData.isGroupNotification()) {
                return group;
            }
            return userAction;
        };
    }

    /**
     * True from API level 26, Android O, onward. Used only to choose the status-like channel
     * localization key.
     */
    private static boolean isAndroidOAndAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * Builds the action-button lists for strategies. Each call returns a new single-element
     * ArrayList, so callers never share a list.
     */
    private static class NotificationActionsFactory {
        /**
         * One add-friend button with the "action_button_take" label. Its action name comes from
         * NotificationActionsReceiver, so it matches the action that receiver is built around.
         */
        static List<NotificationActionData> addFriendActions() {
            ArrayList<NotificationActionData> addFriendActionDataList = new ArrayList<>();
            addFriendActionDataList.add(new NotificationActionData()
                    .setActionImageId(R.drawable.ic_notification_add)
                    .setActionLocalization(L10n.localize("action_button_take"))
                    .setActionName(NotificationActionsReceiver.Companion.getADD_FRIEND_ACTION())
            );
            return addFriendActionDataList;
        }

        /**
         * One reply button whose action name comes from NotificationActionsReceiver. It has remote
         * input enabled, so the button can collect typed text from inside the notification.
         */
        static List<NotificationActionData> sendMessageActions() {
            ArrayList<NotificationActionData> sendMessageActionDataList = new ArrayList<>();
            sendMessageActionDataList.add(new NotificationActionData()
                    .setActionImageId(R.drawable.ic_notification_answer)
                    .setActionLocalization(L10n.localize("android_wear_answer"))
                    .setActionName(NotificationActionsReceiver.Companion.getSEND_MESSAGE_ACTION())
                    .setRemoteInputAvailable(true)
            );
            return sendMessageActionDataList;
        }

    }
}
