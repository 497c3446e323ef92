/*
 * Makes every text getter of the base join strategy replaceable by a function set through chained
 * setters. Each field starts as a method reference to the BaseJoinStrategy implementation, so a
 * hook that is never set keeps the base behavior. The overridden getters call the current function
 * through apply, which prints any exception and returns null in its place. The grouping done by
 * join is inherited unchanged.
 */
package drug.vokrug.system.component.notification.notifications.impl.strategies;

import android.text.SpannableString;

import drug.vokrug.system.component.notification.notifications.impl.NotificationData;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.List;

class FuncBaseJoinStrategy extends BaseJoinStrategy {

    /**
     * super:: binds to the BaseJoinStrategy method itself, not to the override in this class, so a
     * default function never calls back into this class and cannot recurse.
     */
    private Function<NotificationData, String> titleFunction = super::getTitle;
    private Function<NotificationData, SpannableString> textFunction = super::getText;
    private BiFunction<NotificationData, String, SpannableString> mapTextFromSourceFunction = super::mapTextFromSource;
    private Function<NotificationData, List<SpannableString>> stringsForInboxStyleFunction = super::getStringsForInboxStyle;
    private Function<NotificationData, SpannableString> stringForBigTextStyleFunction = super::getStringForBigTextStyle;
    private Function<NotificationData, String> summaryTextFunction = super::getSummaryText;
    private Function<NotificationData, String> bigContentTitleFunction = super::getBigContentTitle;
    private Function<NotificationData, NotificationContentType> contentTypeFunction = super::getContentType;
    private Function<NotificationData, SpannableString> bigPictureSummaryTextFunction = super::getBigPictureSummaryText;
    private Function<NotificationData, String> summaryForAppNotificationFunction = super::getSummaryForAppNotification;
    private Function<NotificationData, SpannableString> tickerTextFunction = super::getTickerText;

    /**
     * Setters return this so a strategy can be configured in one chained expression. A null
     * function makes the matching getter catch a NullPointerException and return null.
     */
    FuncBaseJoinStrategy setTitleFunction(Function<NotificationData, String> titleFunction) {
        this.titleFunction = titleFunction;
        return this;
    }

    FuncBaseJoinStrategy setTextFunction(Function<NotificationData, SpannableString> textFunction) {
        this.textFunction = textFunction;
        return this;
    }

    FuncBaseJoinStrategy setMapTextFromSourceFunction(BiFunction<NotificationData, String, SpannableString> mapTextFromSourceFunction) {
        this.mapTextFromSourceFunction = mapTextFromSourceFunction;
        return this;
    }

    FuncBaseJoinStrategy setStringForBigTextStyleFunction(Function<NotificationData, SpannableString> stringForBigTextStyleFunction) {
        this.stringForBigTextStyleFunction = stringForBigTextStyleFunction;
        return this;
    }

    FuncBaseJoinStrategy setSummaryTextFunction(Function<NotificationData, String> summaryTextFunction) {
        this.summaryTextFunction = summaryTextFunction;
        return this;
    }

    FuncBaseJoinStrategy setBigContentTitleFunction(Function<NotificationData, String> bigContentTitleFunction) {
        this.bigContentTitleFunction = bigContentTitleFunction;
        return this;
    }

    FuncBaseJoinStrategy setContentTypeFunction(Function<NotificationData, NotificationContentType> contentTypeFunction) {
        this.contentTypeFunction = contentTypeFunction;
        return this;
    }

    FuncBaseJoinStrategy setBigPictureSummaryTextFunction(Function<NotificationData, SpannableString> bigPictureSummaryTextFunction) {
        this.bigPictureSummaryTextFunction = bigPictureSummaryTextFunction;
        return this;
    }

    FuncBaseJoinStrategy setSummaryForAppNotificationFunction(Function<NotificationData, String> summaryForAppNotificationFunction) {
        this.summaryForAppNotificationFunction = summaryForAppNotificationFunction;
        return this;
    }

    FuncBaseJoinStrategy setTickerTextFunction(Function<NotificationData, SpannableString> tickerTextFunction) {
        this.tickerTextFunction = tickerTextFunction;
        return this;
    }

    FuncBaseJoinStrategy setStringsForInboxStyleFunction(Function<NotificationData, List<SpannableString>> stringsForInboxStyleFunction) {
        this.stringsForInboxStyleFunction = stringsForInboxStyleFunction;
        return this;
    }

    /**
     * With no title function set, this returns the base class's empty string.
     */
    @Override
    public String getTitle(NotificationData data) {
        return apply(getTitleFunction(), data);
    }

    @Override
    public SpannableString getText(NotificationData data) {
        return apply(getTextFunction(), data);
    }

    /**
     * Calls the two-argument function directly, because apply only takes one-argument functions;
     * it keeps the same print-and-return-null fallback.
     */
    @Override
    public SpannableString mapTextFromSource(NotificationData data, String nameFromService) {
        try {
            return getMapTextFromSourceFunction().apply(data, nameFromService);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public List<SpannableString> getStringsForInboxStyle(NotificationData data) {
        // The default reverses the data's text lines and may append "..." as in the base class; a
        // failing replacement gives null, not an empty list.
        return apply(getStringsForInboxStyleFunction(), data);
    }

    @Override
    public SpannableString getStringForBigTextStyle(NotificationData data) {
        return apply(getStringForBigTextStyleFunction(), data);
    }

    @Override
    public String getSummaryText(NotificationData data) {
        return apply(getSummaryTextFunction(), data);
    }

    @Override
    public String getBigContentTitle(NotificationData data) {
        return apply(getBigContentTitleFunction(), data);
    }

    @Override
    public SpannableString getBigPictureSummaryText(NotificationData data) {
        return apply(getBigPictureSummaryTextFunction(), data);
    }

    @Override
    public String getSummaryForAppNotification(NotificationData data) {
        return apply(getSummaryForAppNotificationFunction(), data);
    }

    @Override
    public SpannableString getTickerText(NotificationData data) {
        return apply(getTickerTextFunction(), data);
    }

    /**
     * A failing content type function yields null rather than INBOX_STYLE_CONTENT, so no default
     * type is substituted here.
     */
    @Override
    public NotificationContentType getContentType(NotificationData data) {
        return apply(getContentTypeFunction(), data);
    }

    /**
     * getTitleFunction and getTextFunction are package-visible, unlike the other function getters,
     * so code in the same package can read and wrap the current function.
     */
    Function<NotificationData, String> getTitleFunction() {
        return titleFunction;
    }

    Function<NotificationData, SpannableString> getTextFunction() {
        return textFunction;
    }

    private BiFunction<NotificationData, String, SpannableString> getMapTextFromSourceFunction() {
        return mapTextFromSourceFunction;
    }

    private Function<NotificationData, SpannableString> getStringForBigTextStyleFunction() {
        return stringForBigTextStyleFunction;
    }

    private Function<NotificationData, String> getSummaryTextFunction() {
        return summaryTextFunction;
    }

    private Function<NotificationData, String> getBigContentTitleFunction() {
        return bigContentTitleFunction;
    }

    private Function<NotificationData, NotificationContentType> getContentTypeFunction() {
        return contentTypeFunction;
    }

    private Function<NotificationData, SpannableString> getBigPictureSummaryTextFunction() {
        return bigPictureSummaryTextFunction;
    }

    private Function<NotificationData, List<SpannableString>> getStringsForInboxStyleFunction() {
        return stringsForInboxStyleFunction;
    }

    private Function<NotificationData, String> getSummaryForAppNotificationFunction() {
        return summaryForAppNotificationFunction;
    }

    private Function<NotificationData, SpannableString> getTickerTextFunction() {
        return tickerTextFunction;
    }

    /**
     * Shared wrapper for all one-argument hooks: it returns the function's result, or null after
     * printing the stack trace if the call throws, which includes a null function.
     */
    private static <T, R> R apply(Function<T, R> function, T data) {
        R result = null;
        try {
            result = function.apply(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
