/*
 * Builds the strategy that decides how a notification of each type is titled, worded, styled and
 * merged with later ones. createStrategy picks a factory method from the data's
 * NotificationDataType. Each factory method fills a new FuncBaseJoinStrategy with lambdas, and any
 * type without a case gets a plain BaseJoinStrategy. Many lambdas call back through
 * notificationData.getJoinStrategy(), so the ticker and text come from whatever strategy the data
 * holds. The app-notification strategy builds one summary notification by asking each merged
 * item's own strategy for a summary line. chatStrategy reads NotificationConfig each time it is
 * built.
 */
package drug.vokrug.system.component.notification.notifications.impl.strategies;

import android.text.SpannableString;
import android.text.TextUtils;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.StringUtils;
import drug.vokrug.activity.material.main.search.todo.BaseUserData;
import drug.vokrug.system.component.notification.notifications.IJoinNotificationStrategy;
import drug.vokrug.system.component.notification.notifications.impl.NotificationConfig;
import drug.vokrug.system.component.notification.notifications.impl.NotificationData;
import drug.vokrug.system.component.notification.notifications.impl.NotificationDataType;

import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Function;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static drug.vokrug.L10n.localize;
import static drug.vokrug.L10n.localizePlural;
import static drug.vokrug.L10n.localizeSex;
import static drug.vokrug.system.component.notification.notifications.IJoinNotificationStrategy.NotificationContentType.BIG_PICTURE_STYLE_CONTENT;
import static drug.vokrug.system.component.notification.notifications.IJoinNotificationStrategy.NotificationContentType.BIG_TEXT_STYLE_CONTENT;
import static drug.vokrug.system.component.notification.notifications.IJoinNotificationStrategy.NotificationContentType.INBOX_STYLE_CONTENT;
import static drug.vokrug.system.component.notification.notifications.impl.NotificationDataType.UNDEFINED;
import static drug.vokrug.system.component.notification.notifications.impl.strategies.BaseJoinStrategy.isCanBundledNotifications;
import static drug.vokrug.system.component.notification.notifications.impl.strategies.BaseJoinStrategy.makeNotificationLine;

public class JoinStrategyFactory {

    /**
     * Separator used between joined lines, in the app-notification text and in one-line group
     * text, e.g. "Bob; Anna".
     */
    private final static String DELIMITER = "; ";
    /**
     * MessageFormat pattern "label: text", used by the status strategy to prefix each line.
     */
    private final static String NICK_SUFFIX = "{0}: {1}";

    /**
     * Each call returns a new strategy instance, so strategies hold no state shared between
     * notifications. RETENTION shares defaultStrategy. Types without a case, UNDEFINED among them,
     * fall to BaseJoinStrategy. A null type makes the enum switch throw NullPointerException.
     */
    public static IJoinNotificationStrategy createStrategy(NotificationData notificationData) {
        switch (notificationData.getNotificationDataType()) {
            case APP_NOTIFICATION:
                return appNotificationStrategy();
            case CHAT:
                return chatStrategy();
            case MEGACHAT:
                return megaChatStrategy();
            case FRIENDSHIP_REQUEST:
                return friendshipRequestStrategy();
            case NEW_FAMILIAR:
                return newFamiliarStrategy();
            case USER_NEARBY:
                return userNearbyStrategy();
            case GUEST:
                return guestStrategy();
            case NOTIFIER:
                return notifierStrategy();
            case RETENTION:
                return defaultStrategy();
            case EVENTS:
                return eventsStrategy();
            case NEWS_CONTENT:
                return newsContentPostStrategy();
            case NEWS_CONTENT_LIKE:
                return newsContentPostLikeStrategy();
            case NEWS_COMMENT:
                return newsCommentStrategy();
            case VIDEO_STREAM:
                return newStreamStrategy();
            case CASINO_INVITE:
                return newCasinoInviteStrategy();
            default:
                return new BaseJoinStrategy();
        }
    }

    /**
     * Builds the strategy for the single app-level summary notification. The summary stands for
     * notifications of other types, and each contributes one line from its own strategy's
     * getSummaryForAppNotification.
     */
    private static IJoinNotificationStrategy appNotificationStrategy() {
        FuncBaseJoinStrategy result = new FuncBaseJoinStrategy();

        // The join keeps only prevNotificationData and fills it from the incoming lists. It
        // returns a one-element list holding that object.
        result.setJoinFunction((prevNotificationData, newNotificationData) -> {
            // Starts as UNDEFINED, so an item whose own type is UNDEFINED never adds a line. It is
            // declared outside both loops, so a run of one type that spans two inner lists still
            // counts once.
            NotificationDataType lastProcessedType = UNDEFINED;
            int counter = 0;
            for (List<NotificationData> list : newNotificationData) {
                for (NotificationData notificationData : list) {
                    // only the first of consecutive notifications of one type adds a summary line
                    if (lastProcessedType != notificationData.getNotificationDataType()) {
                        lastProcessedType = notificationData.getNotificationDataType();

                        // lastProcessedType is set before this empty check. An item with an empty
                        // summary still hides the items of the same type that follow it. Example:
                        // types CHAT, CHAT, GUEST, CHAT give three lines: CHAT, GUEST, CHAT.
                        String summaryForAppNotification = notificationData.getJoinStrategy().getSummaryForAppNotification(notificationData);
                        if (TextUtils.isEmpty(summaryForAppNotification)) {
                            continue;
                        }

                        // Takes over the item's own child info when the item is a group that is
                        // invisible or has exactly one child. Otherwise the item itself is
                        // recorded with a count of 1.
                        boolean needUseChild = notificationData.isGroupNotification() &&
                                (notificationData.getSetUpStrategy().invisibleNotification() || notificationData.getChildNotificationInfo().getChildCount() == 1);

                        if (needUseChild) {
                            prevNotificationData.setChildNotificationInfo(notificationData.getChildNotificationInfo());
                        } else {
                            prevNotificationData.setChildNotificationInfo(notificationData, 1);
                        }

                        // Only the first item of each run is counted. If the counts are CHAT 3,
                        // CHAT 2, GUEST 1, then counter is 3 + 1 = 4.
                        counter += notificationData.getCounterOrGetStringCount();
                        prevNotificationData.addTextFromSource(summaryForAppNotification, 0);
                    }
                }
            }
            // Overwrites any counter prevNotificationData had, so the total reflects only the
            // items merged in this join.
            prevNotificationData.setCounter(counter);
            return new ArrayList<>(Collections.singletonList(prevNotificationData));
        });

        // Chained setters run left to right. getTitleFunction is evaluated after setTitleFunction
        // has returned, so the big title reuses the app-name title.
        result
                .setTitleFunction(notificationData -> notificationData.getContext().getString(R.string.real_app_name))
                .setBigContentTitleFunction(result.getTitleFunction())
                .setTextFunction(notificationData -> {
                    // Reverses the list from getTextList in place, so the lines appear in the
                    // opposite order from how they were added. Example: [a, b, c] becomes the text
                    // "c; b; a".
                    List<SpannableString> strings = notificationData.getTextList();
                    Collections.reverse(strings);
                    if (strings.size() > 0) {
                        String text = "";
                        for (SpannableString string : strings) {
                            // The delimiter is added only when text is non-empty. A leading empty
                            // string therefore causes no "; " before the next line.
                            if (text.length() != 0) {
                                text += DELIMITER;
                            }
                            text += string;
                        }
                        return new SpannableString(text);
                    } else {
                        // An empty text list falls back to the localized default text.
                        return new SpannableString(localize("notification_text_default"));
                    }
                })
                .setStringsForInboxStyleFunction(notificationData -> {
                    // Reverses in place, as the text function does. Calling both on the same list
                    // object reverses it twice.
                    List<SpannableString> strings = notificationData.getTextList();
                    Collections.reverse(strings);
                    return strings;
                })
                .setContentTypeFunction(notificationData -> {
                    // Exactly one counted item uses big-text style; zero or several use inbox
                    // style.
                    if (notificationData.getCounterOrGetStringCount() == 1) {
                        return BIG_TEXT_STYLE_CONTENT;
                    } else {
                        return INBOX_STYLE_CONTENT;
                    }
                });

        return result;
    }

    /**
     * Chat strategy: a group shows a generic "new messages" title and a single chat shows the
     * sender. The limit on separate notifications comes from config, read once when the strategy
     * is built.
     */
    private static IJoinNotificationStrategy chatStrategy() {
        FuncBaseJoinStrategy result = new FuncBaseJoinStrategy();

        NotificationConfig config = NotificationConfig.parseFromConfig();
        int maxCount = config.chatMaxCount;

        result.setMaxSingleNotificationsCount(maxCount);
        result.setTitleFunction(notificationData -> {
            if (notificationData.isGroupNotification()) {
                return localize("notifications_new_msg");
            }
            return notificationData.getNickOrTitle();
        });
        result.setMapTextFromSourceFunction((notificationData, text) -> {
            // When private mode is available, the message body is replaced by the plural phrase
            // for 1 message, so no content is shown.
            if (notificationData.getSetUpStrategy().getSettingsData().isPrivateModeAvailable(notificationData.getContext())) {
                text = localizePlural("notification_messages_text", 1);
            }
            return new SpannableString(text);
        });
        result.setSummaryTextFunction(notificationData -> {
            // The summary text exists only when notifications can be bundled. Otherwise it is an
            // empty string.
            if (isCanBundledNotifications()) {
                return localizePlural("notification_messages_text", notificationData.getCounterOrGetStringCount());
            } else {
                return "";
            }
        });
        result.setBigContentTitleFunction(result.getTitleFunction());
        // No text function is set here, so this reuses whatever text function FuncBaseJoinStrategy
        // already holds.
        result.setBigPictureSummaryTextFunction(result.getTextFunction());
        result.setSummaryForAppNotificationFunction(notificationData -> localizePlural("notification_messages_text", notificationData.getCounterOrGetStringCount()));
        result.setContentTypeFunction(notificationData -> {
            // Picture style needs both a single message and an image reference. A single message
            // without an image uses big-text style, and more than one uses inbox style.
            if (notificationData.getCounterOrGetStringCount() == 1 && notificationData.getBigImageResRef() != null) {
                return BIG_PICTURE_STYLE_CONTENT;
            } else if (notificationData.getCounterOrGetStringCount() == 1) {
                return BIG_TEXT_STYLE_CONTENT;
            } else {
                return INBOX_STYLE_CONTENT;
            }
        });
        // The ticker for a single chat is prefixed with the sender's nick via
        // makeNotificationLine. A group ticker shows the strategy's text alone.
        result.setTickerTextFunction(notificationData -> {
            SpannableString text = notificationData.getJoinStrategy().getText(notificationData);
            if (!notificationData.isGroupNotification()) {
                return BaseJoinStrategy.makeNotificationLine(notificationData.getNickOrTitle(), text.toString());
            }
            return text;
        });

        return result;
    }

    /**
     * Megachat strategy: group text is kept on one line that gains each new sender's nick. The
     * title is the same fixed localized string whether grouped or not.
     */
    private static IJoinNotificationStrategy megaChatStrategy() {
        FuncBaseJoinStrategy result = new FuncBaseJoinStrategy();

        result.setAddLinesToGroupNotificationFunction(oneLineGroupNotificationFunction());
        result.setTitleFunction(notificationData -> localize("megachat_title"));
        result.setBigContentTitleFunction(result.getTitleFunction());
        result.setSummaryForAppNotificationFunction(notificationData -> localizePlural("megachat_notification_summary", notificationData.getCounterOrGetStringCount()));
        result.setContentTypeFunction(notificationData -> {
            if (notificationData.getCounterOrGetStringCount() == 1) {
                return BIG_TEXT_STYLE_CONTENT;
            } else {
                return INBOX_STYLE_CONTENT;
            }
        });
        result.setTickerTextFunction(tickerTextSimpleFunction());

        return result;
    }

    /**
     * Friendship-request strategy: the body is always the fixed localized request phrase, whatever
     * the source text is. The title switches to a generic one when grouped.
     */
    private static IJoinNotificationStrategy friendshipRequestStrategy() {
        FuncBaseJoinStrategy request = new FuncBaseJoinStrategy();

        request.setAddLinesToGroupNotificationFunction(oneLineGroupNotificationFunction());

        request.setTitleFunction(notificationData -> {
            if (notificationData.isGroupNotification()) {
                return localize("notifications_friendship");
            }
            return notificationData.getNickOrTitle();
        });
        request.setBigContentTitleFunction(request.getTitleFunction());
        request.setSummaryForAppNotificationFunction(notificationData -> localizePlural("notifications_friendship_summary", notificationData.getCounterOrGetStringCount()));
        request.setContentTypeFunction(notificationData -> BIG_TEXT_STYLE_CONTENT);
        request.setMapTextFromSourceFunction((notificationData, notificationText) -> new SpannableString(localize("preference_push_details_friendship_request")));
        request.setTickerTextFunction(tickerTextSimpleFunction());

        return request;
    }

    private static IJoinNotificationStrategy newFamiliarStrategy() {
        FuncBaseJoinStrategy result = new FuncBaseJoinStrategy();

        // The join returns only the previous data, so nothing from newer new-familiar
        // notifications is merged into it.
        result.setJoinFunction((prevNotificationData, newNotificationData) -> new ArrayList<>(Collections.singletonList(prevNotificationData)));
        result.setTitleFunction(NotificationData::getNickOrTitle);
        result.setBigContentTitleFunction(result.getTitleFunction());
        result.setContentTypeFunction(notificationData -> BIG_TEXT_STYLE_CONTENT);
        result.setTickerTextFunction(tickerTextSimpleFunction());
        result.setMapTextFromSourceFunction((notificationData, notificationText) -> new SpannableString(localize("preference_push_details_familiar")));

        return result;
    }

    /**
     * Same setup as newFamiliarStrategy except for the fixed body text.
     */
    private static IJoinNotificationStrategy userNearbyStrategy() {
        FuncBaseJoinStrategy result = new FuncBaseJoinStrategy();

        // Drops the incoming data, so only the previous notification is kept.
        result.setJoinFunction((prevNotificationData, newNotificationData) -> new ArrayList<>(Collections.singletonList(prevNotificationData)));
        result.setTitleFunction(NotificationData::getNickOrTitle);
        result.setBigContentTitleFunction(result.getTitleFunction());
        result.setContentTypeFunction(notificationData -> BIG_TEXT_STYLE_CONTENT);
        result.setTickerTextFunction(tickerTextSimpleFunction());
        result.setMapTextFromSourceFunction((notificationData, notificationText) -> new SpannableString(localize("notification_single_people_nearby")));

        return result;
    }

    /**
     * Guest strategy: group text lists nicks on one line, and a single guest gets gendered text.
     */
    private static IJoinNotificationStrategy guestStrategy() {
        FuncBaseJoinStrategy strategy = new FuncBaseJoinStrategy();

        strategy.setAddLinesToGroupNotificationFunction(oneLineGroupNotificationFunction());

        strategy.setTitleFunction(notificationData -> {
            if (notificationData.isGroupNotification()) {
                return localize("notifications_new_guests");
            }
            return notificationData.getNickOrTitle();
        });
        strategy.setBigContentTitleFunction(strategy.getTitleFunction());
        strategy.setSummaryForAppNotificationFunction(notificationData -> localizePlural("notifications_guests_summary", notificationData.getCounterOrGetStringCount()));
        strategy.setContentTypeFunction(notificationData -> BIG_TEXT_STYLE_CONTENT);
        strategy.setTickerTextFunction(tickerTextSimpleFunction());
        strategy.setMapTextFromSourceFunction((notificationData, notificationText) -> {
            BaseUserData user = notificationData.getUser();
            // Male wording is used when the user is null or male; female wording only for a known
            // non-male user.
            return new SpannableString(localizeSex("notifications_guest_sex", user == null || user.isMale()));
        });

        return strategy;
    }

    /**
     * Notifier strategy: it keeps only the earlier notification and names the user inside the body
     * text.
     */
    private static IJoinNotificationStrategy notifierStrategy() {
        FuncBaseJoinStrategy result = new FuncBaseJoinStrategy();

        result.setJoinFunction((prevNotificationData, newNotificationData) -> new ArrayList<>(Collections.singletonList(prevNotificationData)));
        result.setTitleFunction(NotificationData::getNickOrTitle);
        result.setBigContentTitleFunction(result.getTitleFunction());
        result.setContentTypeFunction(notificationData -> BIG_TEXT_STYLE_CONTENT);
        result.setTickerTextFunction(tickerTextSimpleFunction());
        result.setMapTextFromSourceFunction((notificationData, messageText) -> {
            BaseUserData user = notificationData.getUser();
            // Falls back to "..." as the name when the notification carries no user.
            String name = user != null ? user.nick : "...";
            return new SpannableString(localize("notification_interesting_user", name));
        });

        return result;
    }

    /**
     * Status strategy: a single notification prefixes each line with the localized status label. A
     * group shows the lines unchanged.
     */
    private static IJoinNotificationStrategy newsStatusStrategy() {
        FuncBaseJoinStrategy strategy = new FuncBaseJoinStrategy();

        strategy.setTitleFunction(notificationData -> {
            if (notificationData.isGroupNotification()) {
                return localize("notifications_new_statuses");
            }
            return notificationData.getNickOrTitle();
        });
        strategy.setTextFunction(notificationData -> {
            if (notificationData.isGroupNotification()) {
                return notificationData.getLastString();
            }
            // Example: with a label "Status" and last string "hi", NICK_SUFFIX yields "Status:
            // hi".
            final String messageText = MessageFormat.format(NICK_SUFFIX, localize("profile_status"), notificationData.getLastString());
            return new SpannableString(messageText);
        });
        strategy.setStringsForInboxStyleFunction(notificationData -> {
            List<SpannableString> strings = notificationData.getTextList();
            // Reverses the text list in place before formatting. Inbox lines run opposite to the
            // order they were added.
            Collections.reverse(strings);
            if (notificationData.isGroupNotification()) {
                return strings;
            } else {
                List<SpannableString> result = new ArrayList<>();
                for (SpannableString string : strings) {
                    final String messageText = MessageFormat.format(NICK_SUFFIX, localize("profile_status"), string);
                    result.add(new SpannableString(messageText));
                }
                return result;
            }
        });
        // Reads the text function set above, so big-text content matches the collapsed text. It
        // must stay after setTextFunction.
        strategy.setStringForBigTextStyleFunction(strategy.getTextFunction());
        strategy.setBigContentTitleFunction(strategy.getTitleFunction());
        strategy.setContentTypeFunction(notificationData -> {
            if (notificationData.getCounterOrGetStringCount() == 1) {
                return BIG_TEXT_STYLE_CONTENT;
            } else {
                return INBOX_STYLE_CONTENT;
            }
        });
        strategy.setTickerTextFunction(tickerTextSimpleFunction());

        return strategy;
    }

    /**
     * Status-like strategy: each line is the fixed "liked your status" phrase. A group title is
     * the capitalized form of that phrase.
     */
    private static IJoinNotificationStrategy newsStatusLikeStrategy() {
        FuncBaseJoinStrategy strategy = new FuncBaseJoinStrategy();

        strategy.setAddLinesToGroupNotificationFunction(oneLineGroupNotificationFunction());
        strategy.setTitleFunction(notificationData -> {
            if (notificationData.isGroupNotification()) {
                return StringUtils.capitalize(localize("notification_liked_your_status"));
            }
            return notificationData.getNickOrTitle();
        });
        strategy.setBigContentTitleFunction(strategy.getTitleFunction());
        strategy.setContentTypeFunction(notificationData -> BIG_TEXT_STYLE_CONTENT);
        strategy.setTickerTextFunction(tickerTextSimpleFunction());
        strategy.setMapTextFromSourceFunction((notificationData, notificationText) -> new SpannableString(localize("notification_liked_your_status")));

        return strategy;
    }

    /**
     * Content-post strategy: a group title is the capitalized "new photos" phrase, and a single
     * post with an image uses picture style.
     */
    private static IJoinNotificationStrategy newsContentPostStrategy() {
        FuncBaseJoinStrategy strategy = new FuncBaseJoinStrategy();

        strategy.setAddLinesToGroupNotificationFunction(oneLineGroupNotificationFunction());
        strategy.setTitleFunction(notificationData -> {
            if (notificationData.isGroupNotification()) {
                return StringUtils.capitalize(localize("notification_new_photos"));
            }
            return notificationData.getNickOrTitle();
        });
        strategy.setBigContentTitleFunction(strategy.getTitleFunction());
        strategy.setContentTypeFunction(notificationData -> {
            // Picture style requires both a single notification and a non-null image reference. A
            // group always uses big-text style.
            if (!notificationData.isGroupNotification() && notificationData.getBigImageResRef() != null) {
                return BIG_PICTURE_STYLE_CONTENT;
            } else {
                return BIG_TEXT_STYLE_CONTENT;
            }
        });
        // No text function is set in this method, so the picture summary uses
        // FuncBaseJoinStrategy's existing text function.
        strategy.setBigPictureSummaryTextFunction(strategy.getTextFunction());
        strategy.setTickerTextFunction(tickerTextSimpleFunction());

        return strategy;
    }

    /**
     * Photo-like strategy: every line is the fixed "liked your photo" phrase, and a group title is
     * its capitalized form.
     */
    private static IJoinNotificationStrategy newsContentPostLikeStrategy() {
        FuncBaseJoinStrategy strategy = new FuncBaseJoinStrategy();

        strategy.setAddLinesToGroupNotificationFunction(oneLineGroupNotificationFunction());
        strategy.setTitleFunction(notificationData -> {
            if (notificationData.isGroupNotification()) {
                return StringUtils.capitalize(localize("notification_liked_your_photo"));
            }
            return notificationData.getNickOrTitle();
        });
        strategy.setBigContentTitleFunction(strategy.getTitleFunction());
        strategy.setContentTypeFunction(notificationData -> BIG_TEXT_STYLE_CONTENT);
        strategy.setTickerTextFunction(tickerTextSimpleFunction());
        strategy.setMapTextFromSourceFunction((notificationData, notificationText) -> new SpannableString(localize("notification_liked_your_photo")));

        return strategy;
    }

    /**
     * Shared by RETENTION: the app name is the title, and only the previous notification is kept
     * on join.
     */
    private static IJoinNotificationStrategy defaultStrategy() {
        FuncBaseJoinStrategy result = new FuncBaseJoinStrategy();

        result.setJoinFunction((prevNotificationData, newNotificationData) -> new ArrayList<>(Collections.singletonList(prevNotificationData)));

        result.setTitleFunction(notificationData -> notificationData.getContext().getString(R.string.real_app_name));
        result.setBigContentTitleFunction(result.getTitleFunction());
        result.setContentTypeFunction(notificationData -> BIG_TEXT_STYLE_CONTENT);
        result.setTickerTextFunction(tickerTextSimpleFunction());

        return result;
    }

    /**
     * Events strategy: only the title and the app-summary plural are set. Every other function
     * stays as FuncBaseJoinStrategy's own default.
     */
    private static IJoinNotificationStrategy eventsStrategy() {
        FuncBaseJoinStrategy strategy = new FuncBaseJoinStrategy();

        strategy.setTitleFunction(NotificationData::getNickOrTitle);
        strategy.setSummaryForAppNotificationFunction(notificationData -> localizePlural("notifications_events", notificationData.getCounterOrGetStringCount()));

        return strategy;
    }

    /**
     * Stream strategy: one notification per stream owner. The body is gendered like the guest
     * text, male when the user is unknown.
     */
    private static IJoinNotificationStrategy newStreamStrategy() {
        FuncBaseJoinStrategy result = new FuncBaseJoinStrategy();

        result.setJoinFunction((prevNotificationData, newNotificationData) -> new ArrayList<>(Collections.singletonList(prevNotificationData)));
        result.setTitleFunction(NotificationData::getNickOrTitle);
        result.setBigContentTitleFunction(result.getTitleFunction());
        result.setContentTypeFunction(notificationData -> BIG_TEXT_STYLE_CONTENT);
        result.setTickerTextFunction(tickerTextSimpleFunction());
        result.setMapTextFromSourceFunction((notificationData, notificationText) -> {
            BaseUserData user = notificationData.getUser();
            return new SpannableString(localizeSex("streaming_notification_new_stream", user == null ? true : user.isMale()));
        });

        return result;
    }

    /**
     * Casino-invite strategy: no join function is set, so grouping follows FuncBaseJoinStrategy's
     * default. A group title is the localized "games".
     */
    private static IJoinNotificationStrategy newCasinoInviteStrategy() {
        FuncBaseJoinStrategy result = new FuncBaseJoinStrategy();

        result.setTitleFunction(data -> {
            if (data.isGroupNotification()) {
                return localize("games");
            }
            return data.getNickOrTitle();
        });
        result.setBigContentTitleFunction(result.getTitleFunction());
        result.setContentTypeFunction(data -> {
            // One item uses big-text style; any other count uses inbox style.
            if (data.getCounterOrGetStringCount() == 1) {
                return BIG_TEXT_STYLE_CONTENT;
            }
            return INBOX_STYLE_CONTENT;
        });
        result.setTickerTextFunction(tickerTextSimpleFunction());
        result.setMapTextFromSourceFunction((data, s) -> {
            BaseUserData user = data.getUser();
            return new SpannableString(localizeSex("inviting_to_game", user == null || user.isMale()));
        });

        return result;
    }

    /**
     * Comment strategy: the body is the gendered phrase, then ": ", then the source text. Example:
     * "commented your post: nice".
     */
    private static IJoinNotificationStrategy newsCommentStrategy() {
        FuncBaseJoinStrategy result = new FuncBaseJoinStrategy();

        // Keeps only the previous notification, so a later comment's text is not merged.
        result.setJoinFunction((prevNotificationData, newNotificationData) -> new ArrayList<>(Collections.singletonList(prevNotificationData)));
        result.setTitleFunction(NotificationData::getNickOrTitle);
        result.setBigContentTitleFunction(result.getTitleFunction());
        result.setContentTypeFunction(notificationData -> BIG_TEXT_STYLE_CONTENT);
        result.setTickerTextFunction(tickerTextSimpleFunction());
        result.setMapTextFromSourceFunction((notificationData, notificationText) -> {
            BaseUserData user = notificationData.getUser();
            String text = localizeSex("notification_comment_your_post", user == null ? true : user.isMale()) + ": " + notificationText;
            return new SpannableString(text);
        });

        return result;
    }

    /**
     * Keeps a group's body as one line: the new sender's nick is put in front of the first
     * existing string. Example: existing "Anna", new nick "Bob" gives "Bob; Anna". An empty
     * existing string gives just "Bob", with no delimiter.
     */
    private static BiConsumer<NotificationData, NotificationData> oneLineGroupNotificationFunction() {
        return (oldNotificationData, newNotificationData) -> {
            final StringBuilder builder = new StringBuilder();
            // Reads the old data's string at index 0. The old data is expected to hold at least
            // one string when this runs.
            final String data = oldNotificationData.getString(0).toString();

            builder.append(data);
            if (builder.length() > 0) {
                builder.insert(0, DELIMITER);
            }
            builder.insert(0, newNotificationData.getNickOrTitle());
            oldNotificationData.replaceFormattedText(new SpannableString(builder.toString()), 0, 0);
        };
    }

    /**
     * Builds the ticker from the title and text of the strategy the data itself holds. A strategy
     * that overrides its title or text changes its ticker too.
     */
    private static Function<NotificationData, SpannableString> tickerTextSimpleFunction() {
        return notificationData -> {
            final IJoinNotificationStrategy joinStrategy = notificationData.getJoinStrategy();
            return makeNotificationLine(joinStrategy.getTitle(notificationData), joinStrategy.getText(notificationData).toString());
        };
    }
}
