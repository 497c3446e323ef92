/*
 * Gathers the display data for one notification from its JSON payload: id, priority, ticker text,
 * big-view flag, small icon resource and two sets of view data. The small view is parsed over
 * app-level defaults, and the big view is parsed over the small view. As a result, any big-view
 * key that is absent inherits the small view's value.
 */
package com.valtavik.service;

import android.content.Context;

import com.valtavik.utils.InternalResources;
import com.valtavik.utils.JsonUtils;

import org.json.JSONObject;

class NotificationInfo {
    private int     mNotificationId;
    private int     mPriority;
    private int     mSmallIcon;

    private String  mTickerText;

    private
    NotificationViewData mSmallViewData;
    private NotificationViewData mBigViewData;

    private boolean mBigViewEnabled;
    private static final String DEFAULT_ICON = "notification_icon";

    NotificationInfo(Context context, JSONObject notification) {
        mNotificationId = JsonUtils.getInt(notification, "push_id", 0);
        mBigViewEnabled = JsonUtils.getBoolean(notification, "bigview_enabled", true);
        mTickerText = JsonUtils.getString(notification, "tickerText", "");
        mPriority = JsonUtils.getInt(notification, "priority", 0);

        // Resource name only; it is resolved to a drawable id after the view data is parsed. It
        // defaults to "notification_icon" when "smallIcon" is not given.
        String default_icon = JsonUtils.getString(notification, "smallIcon", DEFAULT_ICON);

        mSmallViewData = NotificationViewData.ParseData(context, notification, false,
                NotificationViewData.defaultData(context));
        // Must run after the small view is built, because mSmallViewData is the fallback for every
        // big-view field.
        mBigViewData = NotificationViewData.ParseData(context, notification, true, mSmallViewData);
        mSmallIcon = InternalResources.getIdentifier(context, default_icon, "drawable");
    }

    int getNotificationId() {
        return mNotificationId;
    }

    int getPriority() {
        return mPriority;
    }

    NotificationViewData getSmallViewData() {
        return mSmallViewData;
    }

    NotificationViewData getBigViewData() {
        return mBigViewData;
    }

    Boolean isBigViewEnabled() {
        return mBigViewEnabled;
    }

    int getSmallIcon() {
        return mSmallIcon;
    }

    String getTickerText() {
        return mTickerText;
    }
}
