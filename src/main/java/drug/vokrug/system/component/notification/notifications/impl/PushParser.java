/*
 * Turns a push payload, given as a map of string keys and values, into a NotificationData.
 * constructNotificationData creates the object, and parseMap fills it in this order: the "type"
 * value is parsed into a PushType and mapped to a NotificationDataType, a user is built from the
 * user keys, a chat title and user are attached, a unique id or bundle is chosen by type, and
 * localized text is added before the notification id is set. A missing or unknown type is logged
 * and stops parsing, leaving the object with no push type, user or text.
 */
package drug.vokrug.system.component.notification.notifications.impl;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import drug.vokrug.L10n;
import drug.vokrug.activity.material.main.search.todo.BaseUserData;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.user.UserRole;
import drug.vokrug.utils.Utils;

import java.text.MessageFormat;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class PushParser {

    /**
     * Keys looked up in the incoming push map; each value must match the payload's field name
     * exactly, or the lookup falls back to its default.
     */
    private static final String CHAT_ID = "chatId";

    private static final String USER_ID = "userId";
    private static final String USER_NICK = "nick";
    private static final String USER_AGE = "age";
    private static final String USER_SEX = "sex";
    private static final String USER_PHOTO_ID = "photoId";

    /**
     * NULL is the four-letter text "null" that can arrive as a chat title, compared as a string
     * rather than a null reference.
     */
    private static final String NULL = "null";
    private static final String TRUE = "true";
    private static final String EMPTY = "";
    public static final String CASINO_INVITE_SERVER_ID = "inviteToCasinoServerId";
    private static final String CHAT_TITLE = "title";
    private static final String VIDEO_STREAM_ID = "videoStreamId";
    private static final String NEWS_ID = "newsId";
    public static final String DEEP_LINK = "deeplink";
    private static final String PUSH_TYPE = "type";
    private static final String MESSAGE_TEXT = "text";
    /**
     * A vote whose text is exactly "1" is a vote for; any other text, including empty, counts as a
     * vote against.
     */
    private static final String VOTE_UP = "1";
    private static final String IS_DIALOG = "dialog";
    private static final int ZERO = 0;

    /**
     * The object is returned even when parseMap stops early, so a caller may get data that has no
     * push type set.
     */
    static NotificationData constructNotificationData(Context context, long createdTime, Map<String, String> params) {
        NotificationData notificationData = new NotificationData(context);
        parseMap(notificationData, createdTime, params);
        return notificationData;
    }

    private static void parseMap(NotificationData result, long createdTime, Map<String, String> parameters) {
        // The null default lets setTypeToNotificationData tell a missing "type" key apart from a
        // present one.
        String stringType = getStringFromMap(parameters, PUSH_TYPE, null);
        if (!setTypeToNotificationData(result, parameters, stringType)) return;
        BaseUserData user = getBaseUserData(parameters);
        // For MESSAGE a title of "null" becomes empty, and the user is attached only when "dialog"
        // is exactly "true", so non-dialog chat messages carry no user; every other push type gets
        // the user.
        if (result.getPushType() == PushType.MESSAGE) {
            String chatTitle = getStringFromMap(parameters, CHAT_TITLE, EMPTY);
            if (NULL.equals(chatTitle)) {
                chatTitle = EMPTY;
            }

            result.setChatTitle(chatTitle);
            if (TRUE.equals(getStringFromMap(parameters, IS_DIALOG, EMPTY))) {
                result.setUser(user);
            }
        } else {
            result.setUser(user);
        }
        // Runs after the push type is set, because the unique id and bundle are picked by type.
        setUniqueId(result, parameters, stringType);
        // Text comes from the push type, the raw "text" value and the user; setNotificationId is
        // called last, after type, user, unique id and text are all in place.
        result.addTextFromSource(getText(result.getPushType(),
                NotificationUtils.notNullString(getStringFromMap(parameters, MESSAGE_TEXT, EMPTY)),
                user), createdTime).setNotificationId();
    }

    /**
     * The default is used only when the key is absent; a key that maps to null returns null, not
     * the default.
     */
    private static String getStringFromMap(@NotNull Map<String, String> parameters, String key, String defValue) {
        return parameters.containsKey(key)
                ? parameters.get(key)
                : defValue;
    }

    /**
     * Picks the id source by type name: a casino invite stores its server id in a bundle and uses
     * that string's hash as unique id, VIDEO_STREAM uses videoStreamId, the three news types use
     * newsId, DEEP_LINK only stores the link in a bundle and sets no unique id here, and every
     * other type uses chatId.
     */
    private static void setUniqueId(NotificationData result, Map<String, String> parameters, String stringType) {
        boolean isNewsType = PushType.NEWS_COMMENT.toString().equals(stringType)
                || PushType.NEWS_IMAGE_LIKE.toString().equals(stringType)
                || PushType.NEWS_LIKE.toString().equals(stringType);
        if(PushType.INVITE_FRIEND_TO_CASINO.toString().equals(stringType)) {
            Bundle bundle = new Bundle();
            bundle.putString(CASINO_INVITE_SERVER_ID, getStringFromMap(parameters, CASINO_INVITE_SERVER_ID, null));
            result.setBundle(bundle);
            // Two invites with the same server id string get the same hash, and so the same unique
            // id.
            result.setUniqueId(getStringFromMap(parameters, CASINO_INVITE_SERVER_ID, EMPTY).hashCode());
        } else if (PushType.VIDEO_STREAM.toString().equals(stringType)) {
            result.setUniqueId(NotificationUtils.string2Long(getStringFromMap(parameters, VIDEO_STREAM_ID, EMPTY)));
        } else if (isNewsType) {
            result.setUniqueId(NotificationUtils.string2Long(getStringFromMap(parameters, NEWS_ID, null)));
        } else if (PushType.DEEP_LINK.toString().equals(stringType)) {
            Bundle bundle = new Bundle();
            bundle.putString(DEEP_LINK, getStringFromMap(parameters, DEEP_LINK, EMPTY));
            result.setBundle(bundle);
        } else {
            result.setUniqueId(NotificationUtils.string2Long(getStringFromMap(parameters, CHAT_ID, null)));
        }
    }

    /**
     * valueOf needs the exact constant name: "VOTE" gives PushType.VOTE and then data type CHAT,
     * while "vote" or an unknown name throws IllegalArgumentException, which is logged before
     * returning false; a missing type is logged with every extra from the map.
     */
    private static boolean setTypeToNotificationData(NotificationData result, Map<String, String> parameters, String stringType) {
        if (stringType == null) {
            final String msg = "strange intent with pushType == null\n" + Utils.allExtrasFromMap(parameters);
            CrashCollector.logException(new IllegalStateException(msg));
            return false;
        }
        try {
            result.setPushType(PushType.valueOf(stringType));
        } catch (IllegalArgumentException e) {
            CrashCollector.logException(e);
            return false;
        }
        // Must follow setPushType, because the data type is derived from getPushType.
        result
                .setIsFromPush(true)
                .setNotificationDataTypeAndValidate(pushTypeToNotificationDataType(result.getPushType()));
        return true;
    }

    @NonNull
    private static BaseUserData getBaseUserData(Map<String, String> parameters) {
        // Id, photo id and age go through string2Long, the nick gets an empty default, and the sex
        // flag is true only for exactly "m"; the remaining constructor arguments are fixed values.
        return new BaseUserData(
                NotificationUtils.string2Long(getStringFromMap(parameters, USER_ID, null)),
                NotificationUtils.string2Long(getStringFromMap(parameters, USER_PHOTO_ID, null)),
                NotificationUtils.string2Long(getStringFromMap(parameters, USER_AGE, null)),
                ZERO,
                NotificationUtils.notNullString(getStringFromMap(parameters, USER_NICK, EMPTY)),
                EMPTY,
                "m".equals(getStringFromMap(parameters, USER_SEX, EMPTY)),
                false,
                0,
                UserRole.USUAL
        );
    }

    /**
     * Several push types share one data type: MESSAGE, VOTE, PRESENT and VIDEOSTREAM_MSG all map
     * to CHAT, STATUS and NEWS_IMAGE_POST to NEWS_CONTENT, and both like types to
     * NEWS_CONTENT_LIKE.
     */
    private static NotificationDataType pushTypeToNotificationDataType(PushType pushType) {
        switch (pushType) {
            case MESSAGE:
                return NotificationDataType.CHAT;
            case MEGA_CHAT_MESSAGE:
                return NotificationDataType.MEGACHAT;
            case VOTE:
                return NotificationDataType.CHAT;
            case PRESENT:
                return NotificationDataType.CHAT;
            case FRIENDSHIP_REQUEST:
                return NotificationDataType.FRIENDSHIP_REQUEST;
            case NEW_FAMILIAR:
                return NotificationDataType.NEW_FAMILIAR;
            case USER_NEARBY:
                return NotificationDataType.USER_NEARBY;
            case GUEST:
                return NotificationDataType.GUEST;
            case NOTIFIER:
                return NotificationDataType.NOTIFIER;
            case STATUS:
                return NotificationDataType.NEWS_CONTENT;
            case NEWS_LIKE:
                return NotificationDataType.NEWS_CONTENT_LIKE;
            case NEWS_IMAGE_POST:
                return NotificationDataType.NEWS_CONTENT;
            case NEWS_IMAGE_LIKE:
                return NotificationDataType.NEWS_CONTENT_LIKE;
            case NEWS_COMMENT:
                return NotificationDataType.NEWS_COMMENT;
            case VIDEO_STREAM:
                return NotificationDataType.VIDEO_STREAM;
            case VIDEOSTREAM_MSG:
                return NotificationDataType.CHAT;
            case INVITE_FRIEND_TO_CASINO:
                return NotificationDataType.CASINO_INVITE;
            case DEEP_LINK:
                return NotificationDataType.RETENTION;
            // Every current PushType constant has a case, so UNDEFINED is reached only by a
            // constant added to PushType without a case here.
            default:
                return NotificationDataType.UNDEFINED;
        }
    }

    /**
     * VOTE and PRESENT replace the payload text with localized strings, NEWS_IMAGE_POST and
     * VIDEOSTREAM_MSG pick a localized string by the user's sex, and all other types keep the
     * text.
     */
    private static String getText(PushType type, String text, BaseUserData user) {
        switch (type) {
            case VOTE:
                String action;
                if(VOTE_UP.equals(text)) {
                    action = "action_button_vote_for";
                } else {
                    action = "action_button_vote_against";
                }
                return L10n.localize(action);
            case PRESENT:
                return L10n.localize("notification_single_present");
            case NEWS_IMAGE_POST:
                return L10n.localizeSex("notification_new_photo", user.isMale());
            case VIDEOSTREAM_MSG:
                return L10n.localizeSex("streaming_notification_share_stream", user.isMale());
            // With nick "Anna" and text "hi" this returns "Anna: hi"; with an empty nick the case
            // falls through to default and returns the text alone.
            case MEGA_CHAT_MESSAGE:
                String nick = user.nick;
                if(!TextUtils.isEmpty(nick)) {
                    return MessageFormat.format("{0}: {1}", nick, text);
                }
            default:
                return text;
        }
    }
}
