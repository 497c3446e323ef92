/*
 * Builds NotificationData objects for push payloads, chats, the mega chat, content posts, new
 * photos, events, streams, likes, comments and casino invites. Most builders look up the sender in
 * the user repository from Components and convert it to a BaseUserData. They then chain setters on
 * a new NotificationData, and most chains end with setNotificationId. The static core builder
 * returns a bare NotificationData when the referenced user is unknown or deleted. Big-picture
 * images are attached only when NotificationConfig allows them, and the status-push config is
 * parsed lazily and then kept on the factory instance.
 */
package drug.vokrug.system.component.notification.notifications.impl;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import drug.vokrug.L10n;
import drug.vokrug.activity.material.main.search.todo.BaseUserData;
import drug.vokrug.config.Config;
import drug.vokrug.dagger.Components;
import drug.vokrug.imageloader.domain.ImageReference;
import drug.vokrug.imageloader.domain.ImageType;
import drug.vokrug.messaging.MegaChatShortMessage;
import drug.vokrug.messaging.chat.domain.Chat;
import drug.vokrug.messaging.chat.domain.IMessage;
import drug.vokrug.messaging.chat.domain.PhotoMessage;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.Event;
import drug.vokrug.objects.system.events.ContentPostEvent;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.system.component.notification.StatusNotification;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class NotificationDataFactory {

    /**
     * MessageFormat pattern that joins a prefix and a text, so arguments "X" and "hi" give "X:
     * hi".
     */
    public static final String NICK_SUFFIX = "{0}: {1}";

    private final Context context;

    /**
     * Filled by getStatusNotificationConfig on first use; if parsing yields null it stays null and
     * is parsed again on the next call.
     */
    @Nullable
    private StatusNotification statusNotificationConfig;

    NotificationDataFactory(Context context) {
        this.context = context;
    }

    /**
     * Hands push payload parsing to PushParser, using this factory's context.
     */
    NotificationData constructNotificationData(long source, Map<String, String> data) {
        return PushParser.constructNotificationData(context, source, data);
    }

    /**
     * Uses the repository from Components, an empty text and an op value of 0.
     */
    NotificationData constructNotificationData(NotificationDataType type, long uniqueId, long userId) {
        return constructNotificationData(context, type, uniqueId, "", 0, userId, getUserStorageComponent());
    }

    /**
     * A nonzero uniqueId is treated as a user id. An unknown or deleted user ends the build early,
     * returning a NotificationData with only its context, so it has no type, text or id. A null
     * userStorage makes getUserInfo return null, so any nonzero uniqueId then gives that bare
     * result. A zero paramIntegerTime leaves the time unset.
     */
    static NotificationData constructNotificationData(Context context, NotificationDataType type, long uniqueId, String req, long paramIntegerOp, long paramIntegerTime, UsersRepository userStorage) {
        NotificationData result = new NotificationData(context);
        if (uniqueId != 0) {
            UserInfo user = getUserInfo(uniqueId, userStorage);
            if (user == null || user.isDeleted()) {
                return result;
            }

            result.setUser(baseUserDataFromUserInfo(user));
        }

        if (paramIntegerTime != 0) {
            result.setTime(Components.getIDateTimeUseCases().getLocalTime(paramIntegerTime));
        }

        // The type is set first, then req is added with paramIntegerOp as its source id, and the
        // notification id is set last.
        return result.setNotificationDataTypeAndValidate(type)
                .addTextFromSource(req, paramIntegerOp)
                .setNotificationId();
    }

    /**
     * Copies push flags, type, time, title, unique id and user from existingND, and records
     * existingND and the count as child info. The notification id is the type's default value, so
     * every summary of one type gets the same id.
     */
    public static NotificationData constructNotificationDataForGroup(NotificationData existingND, int notificationCount) {
        return new NotificationData(existingND.getContext())
                .setPushType(existingND.getPushType())
                .setIsFromPush(existingND.isFromPush())
                .setNotificationDataTypeAndValidate(existingND.getNotificationDataType())
                .setTime(existingND.getTime())
                .setNotificationId(existingND.getNotificationDataType().getDefaultValue())
                .setChatTitle(existingND.getChatTitle())
                .setUniqueId(existingND.getNotificationUniqueId())
                .setUser(existingND.getUser())
                .setChildNotificationInfo(existingND, notificationCount);
    }

    /**
     * App-level group notification with no user, text or time.
     */
    static NotificationData constructAppNotification(Context context) {
        return new NotificationData(context)
                .setIsGroupNotification(true)
                .setNotificationDataTypeAndValidate(NotificationDataType.APP_NOTIFICATION)
                .setNotificationId();
    }

    /**
     * Adds one text per message, using each sender's data (null when the sender is absent from
     * users) and the message id as the source id. messages must hold at least one element, because
     * the last message supplies the user, the time and the picture check.
     */
    public NotificationData constructNotificationDataFromChat(Chat chat, List<? extends IMessage> messages, Map<Long, UserInfo> users, String title) {
        NotificationData result = new NotificationData(context);

        result.setNotificationDataTypeAndValidate(NotificationDataType.CHAT)
                .setUniqueId(chat.getId());

        for (IMessage m : messages) {
            BaseUserData userData = baseUserDataFromUserInfo(users.get(m.getSenderId()));
            result.addTextFromSource(NotificationUtils.getMessageText(m, userData, chat.getDialog()), m.getId());
        }
        IMessage lastMessage = messages.get(messages.size() - 1);

        BaseUserData user = baseUserDataFromUserInfo(users.get(lastMessage.getSenderId()));
        // The sender is attached as the notification user only for dialogs.
        if (chat.getDialog()) {
            result.setUser(user);
        }

        // A big picture is shown only for a lone photo message, when the config allows it and the
        // sender is either null or a friend.
        if (messages.size() == 1 && lastMessage instanceof PhotoMessage) {
            if (NotificationConfig.parseFromConfig().showBigPicture) {
                if (user == null || getUserStorageComponent().isFriend(user.userId)) {
                    Long mediaId = ((PhotoMessage) lastMessage).getMediaId();
                    result.setBigImageResRef(ImageType.PHOTO_MESSAGE.getRef(mediaId));
                }
            }
        }

        // The unread count is narrowed from long to int by the cast.
        return result.setCounter((int) chat.getUnreadCount())
                .setChatTitle(title)
                .setTime(Components.getIDateTimeUseCases().getLocalTime(lastMessage.getTime()))
                .setNotificationId();
    }

    /**
     * If the sender is found locally, the text becomes "nick: text" and the user is attached;
     * otherwise the raw text is kept with no user.
     */
    NotificationData constructNotificationDataFromMegaChat(MegaChatShortMessage m, int unreadCount){
        String text = m.getText();

        NotificationData result = new NotificationData(context);
        UserInfo user = getUserInfo(m.getUserId(), getUserStorageComponent());
        if (user != null) {
            text = MessageFormat.format(NICK_SUFFIX, user.getNick(), text);
            result.setUser(baseUserDataFromUserInfo(user));
        }

        return result.setNotificationDataTypeAndValidate(NotificationDataType.MEGACHAT)
                .addTextFromSource(text, m.getId())
                .setCounter(unreadCount)
                .setTime(Components.getIDateTimeUseCases().getLocalTime(m.getServerTime()))
                .setNotificationId();
    }

    NotificationData constructNotificationDataFromContentPostEvent(ContentPostEvent event) {
        UserInfo user = getUserStorageComponent().getUser(event.getUserId());
        String description = event.getContentText();
        String text;
        // A non-empty description is appended as "prefix: description". A null user selects the
        // male form of the localized string.
        if(!TextUtils.isEmpty(description)) {
            text = MessageFormat.format(NICK_SUFFIX,
                    L10n.localizeSex("notification_new_photo", user == null || user.isMale()),
                    description);
        } else {
            text = L10n.localizeSex("notification_new_photo", user == null || user.isMale());
        }
        ImageReference ref = null;
        if(event.getContentType() == ContentPostEvent.ContentType.IMAGE) {
            if(NotificationConfig.parseFromConfig().showBigPicture){
                // Expects the first content entry to be a Long array with at least one element; a
                // null first id leaves ref null.
                Long[] photos = (Long[]) event.getContents().get(0);
                Long photoId = photos[0];
                if(photoId != null){
                    ref = ImageType.PHOTO_NEWS.getRef(photoId);
                }
            }
        }

        return constructContentEventND(event, text, ref);
    }

    NotificationData constructNewPhotoEvent(Event event, Long photoId, boolean isUpdate) {
        UserInfo user = getUserStorageComponent().getUser(event.getUserId());
        // isUpdate selects between the two localized strings, both chosen by the user's sex. An
        // avatar big-size ref is added only when photoId is present.
        return constructContentEventND(event,
                isUpdate ? L10n.localizeSex("update_photo", user.isMale()) : L10n.localizeSex("new_album_photo", user.isMale()),
                photoId != null ? ImageType.AVATAR.getBigSizeRef(photoId) : null);
    }

    private NotificationData constructContentEventND(Event event, String text, @Nullable ImageReference imageRef) {
        UserInfo user = getUserStorageComponent().getUser(event.getUserId());

        // Returns null without building anything when a status-push config exists and is disabled
        // for this user.
        if (getStatusNotificationConfig() != null && !getStatusNotificationConfig().isEnabled(user)) {
            return null;
        }

        // Null event id and server time become 0, so the core builder skips setting the time.
        NotificationData result = constructNotificationData(context, NotificationDataType.NEWS_CONTENT, event.getUserId(),
                text,
                event.getId() != null ? event.getId() : 0l,
                event.getServerTime() != null ? event.getServerTime() : 0l,
                getUserStorageComponent());

        // Checked here as well, because constructNewPhotoEvent passes its ref without checking the
        // config.
        if (NotificationConfig.parseFromConfig().showBigPicture) {
            if (imageRef != null) {
                result.setBigImageResRef(imageRef);
            }
        }
        return result;
    }

    NotificationData constructNotificationDataFromEvent(Event event) {
        // Events carry no user (uniqueId 0) and no repository, so only the type, the op value from
        // the event id and the time are set.
        return constructNotificationData(context, NotificationDataType.EVENTS, 0, "",
                event.getId() != null ? event.getId() : 0l,
                event.getServerTime() != null ? event.getServerTime() : 0l,
                null);
    }

    NotificationData constructNotificationDataFromStream(UserInfo user, long streamId) {
        NotificationData notificationData = constructNotificationData(context, NotificationDataType.VIDEO_STREAM, user.getUserId(), "", streamId, 0, getUserStorageComponent());
        // The stream id serves as both the op value and, after the build, the unique id.
        notificationData.setUniqueId(streamId);
        return notificationData;
    }

    NotificationData constructNotificationDataFromNewsPhotoLike(UserInfo user, long streamId, long likeId) {
        NotificationData notificationData = constructNotificationData(context, NotificationDataType.NEWS_CONTENT_LIKE, user.getUserId(), "", likeId, 0, getUserStorageComponent());
        notificationData.setUniqueId(streamId);
        // The id is set again after setUniqueId, unlike in the stream and comment builders.
        notificationData.setNotificationId();
        return notificationData;
    }

    NotificationData constructNotificationDataFromNewsComment(UserInfo userInfo, long commentId, String text) {
        // The comment text becomes the text source, and the comment id is both the op value and
        // the unique id.
        NotificationData notificationData = constructNotificationData(context, NotificationDataType.NEWS_COMMENT, userInfo.getUserId(), text, commentId, 0, getUserStorageComponent());
        notificationData.setUniqueId(commentId);
        return notificationData;
    }

    NotificationData casinoInvite(UserInfo user, String inviteToCasinoServerId) {
        NotificationData result = new NotificationData(context);
        result.setUser(baseUserDataFromUserInfo(user));
        Bundle data = new Bundle();
        // The server id is kept in the bundle, and its hashCode becomes the unique id. The current
        // server time is the source id for an empty text.
        data.putString("inviteToCasinoServerId", inviteToCasinoServerId);

        return result.setNotificationDataTypeAndValidate(NotificationDataType.CASINO_INVITE)
                .addTextFromSource("", Components.getIDateTimeUseCases().getServerTime())
                .setUniqueId(inviteToCasinoServerId.hashCode())
                .setBundle(data)
                .setNotificationId();
    }

    @Nullable
    private static BaseUserData baseUserDataFromUserInfo(UserInfo user) {
        BaseUserData result = null;
        if (user != null) {
            // A null user id maps to 0; the other arguments get constants (0L, "" and false). Null
            // input returns null.
            result = new BaseUserData(user.getUserId() == null ? 0L : user.getUserId(),
                    user.getPhotoId(),
                    user.getAge(false),
                    0L,
                    user.getNick(),
                    "",
                    user.isMale(),
                    false,
                    0L,
                    user.getRole());
        }
        return result;
    }

    @Nullable
    private static UserInfo getUserInfo(@Nullable Long uniqueId, UsersRepository userStorage) {
        UserInfo user = null;
        // Returns null unless the id and repository are both non-null and hasUser reports the id,
        // so getUser is only called for known ids.
        if (uniqueId != null && userStorage != null && userStorage.hasUser(uniqueId)) {
            user = userStorage.getUser(uniqueId);
        }
        return user;
    }

    private UsersRepository getUserStorageComponent() {
        return Components.getUserStorageComponent();
    }

    private StatusNotification getStatusNotificationConfig() {
        if (statusNotificationConfig == null) {
            statusNotificationConfig = Config.STATUS_PUSH.objectFromJson(StatusNotification.class);
        }
        return statusNotificationConfig;
    }
}
