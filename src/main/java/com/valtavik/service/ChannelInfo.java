/*
 * Holds the settings for one notification channel, read from a JSON notification payload. Each key
 * falls back to the matching value of the shared DEFAULT instance, which the private constructor
 * fills with fixed values. Sound usage and sound content type are never read from JSON and are
 * always copied from DEFAULT. All fields are final, so an instance does not change after
 * construction.
 */
package com.valtavik.service;

import android.app.NotificationManager;
import android.media.AudioAttributes;
import android.os.Build;

import com.valtavik.utils.JsonUtils;

import org.json.JSONObject;

class ChannelInfo {
    /**
     * Built by the private constructor when the class initializes, so its getters already return
     * fixed values when the JSON constructor reads them as fallbacks.
     */
    static ChannelInfo DEFAULT = new ChannelInfo();

    private final String mChannelId;
    private final String mChannelName;
    private final String mChannelDescription;

    private final boolean mEnableSound;
    private final String mSoundId;
    private final boolean mEnableVibration;
    private final boolean mShowBadge;

    private final int mSoundUsage;
    private final int mSoundContentType;

    private final int mImportance;

    private final int mLockScreenVisibility;

    ChannelInfo(JSONObject notification) {
        // JSON keys mix snake_case and camelCase, for example "channel_id" and "channelName", so
        // the key strings must be kept exactly as written.
        mChannelId = JsonUtils.getString(notification, "channel_id", DEFAULT.getChannelId());
        mChannelName = JsonUtils.getString(notification, "channelName", DEFAULT.getChannelName());
        mChannelDescription = JsonUtils.getString(notification, "description", DEFAULT.getChannelDescription());
        mEnableVibration = JsonUtils.getBoolean(notification, "vibrate", DEFAULT.isEnableVibration());
        mShowBadge = JsonUtils.getBoolean(notification, "showBadge", DEFAULT.isShowBadge());
        mEnableSound = JsonUtils.getBoolean(notification, "sound", DEFAULT.isEnableSound());
        mSoundId = JsonUtils.getString(notification, "sound_id", DEFAULT.getSoundId());
        mImportance = JsonUtils.getInt(notification, "importance", DEFAULT.getImportance());
        mLockScreenVisibility = JsonUtils.getInt(notification, "lockScreenVisibility",
                DEFAULT.getLockScreenVisibility());
        // No JSON key is read for these two fields, so every instance copies DEFAULT's audio
        // attributes.
        mSoundUsage = DEFAULT.getSoundUsage();
        mSoundContentType = DEFAULT.getSoundContentType();
    }

    private ChannelInfo() {
        mChannelId = "general_notification_channel";
        mChannelName = "General";
        mChannelDescription = "";
        mEnableSound = true;
        mSoundId = "notification_chips";
        mEnableVibration = true;
        mShowBadge = true;
        // Java requires each final field to be assigned on every path, so both branches set the
        // same usage, content type and visibility; only importance differs, given as a library
        // constant in one branch and a literal 4 in the other.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mImportance = NotificationManager.IMPORTANCE_HIGH;
            mSoundUsage = AudioAttributes.USAGE_NOTIFICATION;
            mSoundContentType = AudioAttributes.CONTENT_TYPE_SONIFICATION;
            mLockScreenVisibility = 1;
        } else {
            mImportance = 4;
            mSoundUsage = AudioAttributes.USAGE_NOTIFICATION;
            mSoundContentType = AudioAttributes.CONTENT_TYPE_SONIFICATION;
            mLockScreenVisibility = 1;
        }
    }

    String getChannelId() {
        return mChannelId;
    }

    String getChannelName() {
        return mChannelName;
    }

    String getChannelDescription() {
        return mChannelDescription;
    }

    boolean isEnableSound() {
        return mEnableSound;
    }

    String getSoundId() {
        return mSoundId;
    }

    boolean isEnableVibration() {
        return mEnableVibration;
    }

    boolean isShowBadge() {
        return mShowBadge;
    }

    int getSoundContentType() {
        return mSoundContentType;
    }

    int getSoundUsage() {
        return mSoundUsage;
    }

    int getImportance() {
        return mImportance;
    }

    int getLockScreenVisibility() {
        return mLockScreenVisibility;
    }
}
