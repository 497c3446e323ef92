/*
 * Holds everything needed to show one notification: its type, id, accumulated text lines, user,
 * images, counters and, for group summaries, a snapshot of one child. Type-specific decisions are
 * delegated to two strategies created lazily from this object. The set-up strategy covers id
 * assignment, unique id, validation, storage, bundle and pending intent action. The join strategy
 * covers text mapping and joining several notifications. Repeated events for one notification are
 * folded in by tryMerge, which appends the newest line and refreshes metadata. Equality and
 * hashing use only type, id and group flag, so a merged or updated instance still matches its
 * earlier self in collections.
 */
package drug.vokrug.system.component.notification.notifications.impl;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableString;

import drug.vokrug.activity.material.main.search.todo.BaseUserData;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.imageloader.domain.ImageReference;
import drug.vokrug.system.component.notification.notifications.IJoinNotificationStrategy;
import drug.vokrug.system.component.notification.notifications.INotificationSetUpStrategy;
import drug.vokrug.system.component.notification.notifications.impl.helpers.BuildNotificationHelper;
import drug.vokrug.system.component.notification.notifications.impl.helpers.NotificationPendingIntentHelper;
import drug.vokrug.system.component.notification.notifications.impl.strategies.JoinStrategyFactory;
import drug.vokrug.system.component.notification.notifications.impl.strategies.NotificationSetUpStrategyFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.Nullable;

public class NotificationData {
    /**
     * Starts as UNDEFINED; the getter also restores UNDEFINED if the field is null.
     */
    private NotificationDataType notificationDataType = NotificationDataType.UNDEFINED;
    private int notificationId;
    /**
     * This is the raw stored id; getNotificationUniqueId asks the set-up strategy instead, so the
     * two can differ.
     */
    private long uniqueId = 0;
    /**
     * Each entry pairs a text line with the id of its source; duplicate detection in tryMerge
     * compares both.
     */
    private CopyOnWriteArrayList<NDString> textList = new CopyOnWriteArrayList<>();
    private long time;
    @Nullable
    private transient Bitmap largeIcon;
    @Nullable
    private transient Bitmap bigImage;
    @Nullable
    private transient String intentStatExtra;
    @Nullable
    private ImageReference bigImageResRef;
    private int counter;
    @Nullable
    private BaseUserData user;
    @Nullable
    private String chatTitle;
    private transient Context context;
    @Deprecated
    private boolean isDialog;
    /**
     * Both strategies are built on first access from the current state and then cached, and they
     * are not rebuilt when the type changes later.
     */
    private transient IJoinNotificationStrategy joinStrategy;
    private transient INotificationSetUpStrategy setUpStrategy;
    private boolean isFromPush;
    private PushType pushType = PushType.MESSAGE;
    /**
     * Both setChildNotificationInfo overloads keep this flag equal to whether child info is
     * present.
     */
    private transient boolean isGroupNotification;
    @Nullable
    private transient ChildNotificationDataInfo childNotificationInfo;
    private Bundle bundle;

    public NotificationData(Context context) {
        this.time = (new Date()).getTime();
        this.context = context;
    }

    public NotificationDataType getNotificationDataType() {
        if (notificationDataType == null) {
            notificationDataType = NotificationDataType.UNDEFINED;
        }
        return notificationDataType;
    }

    public NotificationData setNotificationDataType(NotificationDataType notificationDataType) {
        this.notificationDataType = notificationDataType;
        return this;
    }

    /**
     * The type is assigned before validating because the strategy reads it from this object; the
     * strategy's answer then replaces it. The strategy is only created from the new type if none
     * existed yet.
     */
    NotificationData setNotificationDataTypeAndValidate(NotificationDataType notificationDataType) {
        this.notificationDataType = notificationDataType;
        this.notificationDataType = getSetUpStrategy().validate(this);
        return this;
    }

    public PushType getPushType() {
        if (pushType == null) {
            pushType = PushType.MESSAGE;
        }
        return pushType;
    }

    NotificationData setPushType(PushType pushType) {
        this.pushType = pushType;
        return this;
    }

    public IJoinNotificationStrategy getJoinStrategy() {
        if (joinStrategy == null) {
            joinStrategy = JoinStrategyFactory.createStrategy(this);
        }
        return joinStrategy;
    }

    public INotificationSetUpStrategy getSetUpStrategy() {
        if (setUpStrategy == null) {
            setUpStrategy = NotificationSetUpStrategyFactory.createStrategy(this);
        }
        return setUpStrategy;
    }

    public PendingIntent getPendingIntent() {
        return NotificationPendingIntentHelper.buildPendingIntent(this);
    }

    public int getNotificationId() {
        return notificationId;
    }

    public NotificationData setNotificationId(int notificationId) {
        this.notificationId = notificationId;
        return this;
    }

    /**
     * The id is truncated to int, then shifted left by the type's default value. For example,
     * uniqueId 5 with a default value of 3 gives 5 << 3 = 40.
     */
    public NotificationData setNotificationIdForUnique(long uniqueId) {
        return setNotificationId(((int) uniqueId) << getNotificationDataType().getDefaultValue());
    }

    NotificationData setNotificationId() {
        getSetUpStrategy().setNotificationId(this);
        return this;
    }

    /**
     * Unlike getUniqueId, this value comes from the set-up strategy.
     */
    public long getNotificationUniqueId() {
        return getSetUpStrategy().getUniqueId(this);
    }

    public long getUniqueId() {
        return uniqueId;
    }

    boolean needSaveInStorage() {
        return getSetUpStrategy().needSaveInStorage();
    }

    NotificationData setUniqueId(long uniqueId) {
        this.uniqueId = uniqueId;
        return this;
    }

    /**
     * Returns a fresh list, so changes to it do not affect the stored lines.
     */
    public List<SpannableString> getTextList() {
        List<SpannableString> list = new ArrayList<>();
        for (int i=0; i<textList.size(); i++) {
            list.add(getString(i));
        }
        return list;
    }

    /**
     * With no lines, index -1 falls through getString to an empty string.
     */
    public SpannableString getLastString() {
        return getString(textList.size() -1);
    }

    /**
     * The placeholder for an empty list uses id 0, so it can equal a real line with empty text and
     * id 0.
     */
    private NDString getLastNdString() {
        return textList.size() > 0 ? textList.get(textList.size() -1) :
                new NDString(new SpannableString(""));
    }

    public SpannableString getString(int i) {
        return (i >= 0 && i < textList.size() ?
                textList.get(i).getText() :
                new SpannableString(""));
    }

    public int getStringCount() {
        return textList.size();
    }

    /**
     * A null text becomes empty, then the join strategy formats it before it is stored.
     */
    public NotificationData addTextFromSource(String text, long uniqueId) {
        if (text == null) {
            text = "";
        }
        SpannableString formatted = getJoinStrategy().mapTextFromSource(this, text);
        return addFormattedText(formatted, uniqueId);
    }

    public NotificationData addFormattedText(SpannableString formatted, long uniqueId) {
        textList.add(new NDString(formatted, uniqueId));
        return this;
    }

    /**
     * The index must lie in 0..size. An in-range index replaces that line, size appends, and
     * anything else makes the list insert throw IndexOutOfBoundsException.
     */
    public NotificationData replaceFormattedText(SpannableString formatted, long uniqueId, int index) {
        if (index >= 0 && index < textList.size()) {
            textList.remove(index);
        }
        textList.add(index, new NDString(formatted, uniqueId));
        return this;
    }

    @Nullable public BaseUserData getUser() {
        return user;
    }

    public NotificationData setUser(@Nullable BaseUserData user) {
        this.user = user;
        return this;
    }

    /**
     * A non-empty chat title wins over the user's nick, and with neither it returns an empty
     * string.
     */
    public String getNickOrTitle() {
        if (chatTitle != null && chatTitle.length() > 0) {
            return chatTitle;
        } else if (user != null) {
            return user.nick;
        }
        return "";
    }

    public int getCounter() {
        return counter;
    }

    /**
     * Returns the larger of the two; for example, counter 5 with 3 lines gives 5.
     */
    public int getCounterOrGetStringCount(){
        return getCounter() > getStringCount() ? getCounter() :getStringCount();
    }

    public NotificationData setCounter(int counter) {
        this.counter = counter;
        return this;
    }

    @Nullable String getChatTitle() {
        return chatTitle;
    }

    NotificationData setChatTitle(@Nullable String chatTitle) {
        this.chatTitle = chatTitle;
        return this;
    }

    public long getTime() {
        return time;
    }

    public NotificationData setTime(long time) {
        this.time = time;
        return this;
    }

    /**
     * Returns -1, 0 or 1 as this time is earlier than, equal to, or later than the argument.
     */
    int compareTime(long time) {
        return getTime() < time ? -1 : (getTime() == time ? 0 :1);
    }

    public Context getContext() {
        return context;
    }

    public NotificationData setContext(Context context) {
        this.context = context;
        return this;
    }

    public boolean isGroupNotification() {
        return isGroupNotification;
    }

    NotificationData setIsGroupNotification(boolean isGroupNotification) {
        this.isGroupNotification = isGroupNotification;
        return this;
    }

    /**
     * Passing null clears the child snapshot and the group flag; otherwise the child's current
     * values are copied at this moment.
     */
    public NotificationData setChildNotificationInfo(@Nullable NotificationData childNotificationData,
            int count) {
        childNotificationInfo = childNotificationData != null ?
                new ChildNotificationDataInfo(childNotificationData, count) : null;
        isGroupNotification = childNotificationInfo != null;
        return this;
    }

    public NotificationData setChildNotificationInfo(@Nullable ChildNotificationDataInfo info) {
        this.childNotificationInfo = info;
        isGroupNotification = childNotificationInfo != null;
        return this;
    }

    @Nullable
    public ChildNotificationDataInfo getChildNotificationInfo() {
        return childNotificationInfo;
    }

    NotificationData setIsFromPush(boolean isFromPush) {
        this.isFromPush = isFromPush;
        return this;
    }

    public boolean isFromPush() {
        return isFromPush;
    }

    /**
     * Only the incoming data's last line is taken. Returns false, changing nothing, when it has no
     * lines or its last line equals ours in both text and id.
     */
    boolean tryMerge(NotificationData data) {
        if (data.getStringCount() > 0) {
            if (getStringCount() > 0 && data.getLastNdString().equals(getLastNdString())) {
                return false;
            }
            textList.add(data.getLastNdString());
            // Time and counter only move forward, keeping the larger value of the two.
            if (data.getTime() > getTime()) {
                setTime(data.getTime());
            }
            if (data.getCounter() > getCounter()) {
                setCounter(data.getCounter());
            }
            // A different photo id invalidates the cached large icon, but only when both sides
            // have a user.
            if (data.getUser() != null && getUser() != null &&
                    data.getUser().photoId != getUser().photoId) {
                setLargeIcon(null);
            }
            // User and chat title are overwritten even when the incoming values are null.
            setUser(data.getUser());
            setChatTitle(data.getChatTitle());
            // A new, different image reference also drops the cached big bitmap.
            if (data.getBigImageResRef() != null && !data.getBigImageResRef().equals(getBigImageResRef())) {
                setBigImageResRef(data.getBigImageResRef());
                setBigImage(null);
            }
            // Stores the incoming notification's strategy-derived unique id as this one's raw
            // unique id.
            setUniqueId(data.getNotificationUniqueId());
            return true;
        }
        return false;
    }

    public List<NotificationData> join(Collection<List<NotificationData>> joinList) {
        return getJoinStrategy().join(this, joinList);
    }

    /**
     * Returns null if building runs out of memory, after logging it.
     */
    @Nullable Notification createNotification(boolean join) {
        Notification builder = null;
        try {
            builder = BuildNotificationHelper.build(this, join);
        } catch (OutOfMemoryError e) {
            CrashCollector.logException(e);
        }
        return builder;
    }

    /**
     * Zero from the set-up strategy means no unique id.
     */
    public boolean isUniqueIdAvailable() {
        return getNotificationUniqueId() != 0;
    }

    /**
     * Uses the same id and group flag that equals checks, so equal objects hash alike; for
     * example, id 2 and not a group gives 37 * 39 = 1443.
     */
    @Override public int hashCode() {
        int result = 37 + getNotificationId();
        return 37 * result + (isGroupNotification() ? 1 : 0);
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        NotificationData that = (NotificationData) o;

        if (getNotificationDataType() != that.getNotificationDataType()) return false;
        if (getNotificationId() != that.getNotificationId()) return false;
        if (isGroupNotification() != that.isGroupNotification()) return false;

        // Two group summaries with the same type and id are still different if their strategies
        // disagree on invisibility.
        if (isGroupNotification()) {
            if (getSetUpStrategy().invisibleNotification() != that.getSetUpStrategy().invisibleNotification()) return false;
        }
        return true;
    }


    /**
     * Pairs a text line with its source id; equality requires both to match.
     */
    private static class NDString {
        private SpannableString text;
        private long id;

        /**
         * This constructor leaves the id at 0.
         */
        NDString (SpannableString text) {
            this.text = text;
        }

        NDString (SpannableString text, long id) {
            this.text = text;
            this.id = id;
        }

        @Override public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null) return false;
            if (getClass() != o.getClass()) return false;

            NDString ndString = (NDString) o;

            if (!getText().equals(ndString.getText())) return false;
            return id == ndString.id;

        }

        @Override public int hashCode() {
            int result = text.hashCode();
            result = 31 * result + (int) (id ^ (id >>> 32));
            return result;
        }

        public SpannableString getText() {
            return text;
        }
    }

    @Nullable public ImageReference getBigImageResRef() {
        return bigImageResRef;
    }

    NotificationData setBigImageResRef(@Nullable ImageReference bigImageResRef) {
        this.bigImageResRef = bigImageResRef;
        return this;
    }

    @Nullable public String getIntentStatExtra() {
        return intentStatExtra;
    }

    void setIntentStatExtra(@Nullable String intentStatExtra) {
        this.intentStatExtra = intentStatExtra;
    }

    @Nullable public Bitmap getLargeIcon() {
        return largeIcon;
    }

    void setLargeIcon(@Nullable Bitmap largeIcon) {
        this.largeIcon = largeIcon;
    }

    @Nullable public Bitmap getBigImage() {
        return bigImage;
    }

    void setBigImage(@Nullable Bitmap bigImage) {
        this.bigImage = bigImage;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public NotificationData setBundle(Bundle bundle) {
        this.bundle = bundle;
        return this;
    }

    public boolean isBundleAvailable() {
        return bundle != null;
    }

    public Bundle getNotificationBundle() {
        // Goes through getSetUpStrategy, so the strategy is created on first use if needed.
        return getSetUpStrategy().getBundle(this);
    }

    /**
     * An immutable snapshot of a child notification's ids, pending intent action, bundle and the
     * child count, taken when it is constructed.
     */
    public static class ChildNotificationDataInfo {
        private boolean isUniqueIdAvailable;
        private long uniqueId;
        private long userId;
        private int pendingIntentAction;
        private int childCount;
        private boolean isBundleAvailable;
        private Bundle bundle;

        ChildNotificationDataInfo(NotificationData data, int childCount) {
            uniqueId = data.getNotificationUniqueId();
            // A child without a user is recorded with user id 0.
            userId = data.getUser() != null ? data.getUser().userId : 0;
            pendingIntentAction = data.getSetUpStrategy().getPendingIntentAction(data);
            isUniqueIdAvailable = data.isUniqueIdAvailable();
            isBundleAvailable = data.isBundleAvailable();
            this.childCount = childCount;
            // Stores the child's bundle reference, which may be null; isBundleAvailable records
            // whether it was set.
            this.bundle = data.getBundle();
        }

        public boolean isUniqueIdAvailable() {
            return isUniqueIdAvailable;
        }

        public long getUniqueId() {
            return uniqueId;
        }

        public int getPendingIntentAction() {
            return pendingIntentAction;
        }

        public int getChildCount() {
            return childCount;
        }

        public long getUserId() {
            return userId;
        }

        public Bundle getBundle() {
            return bundle;
        }

        public boolean isBundleAvailable() {
            return isBundleAvailable;
        }
    }
}
