/*
 * Holds the values a notification channel is built from, one set per push payload. The private
 * constructor builds the shared defaults and the public one reads each payload key over them, so a
 * payload of {} gives a copy of DEFAULT_SETTINGS.
 */
package notification;

import android.app.NotificationManager;
import android.media.AudioAttributes;

import com.valtavik.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Settings of the notification channel a casino push asks for, read from its payload (the same
 * keys as com.valtavik.service.ChannelInfo); keys it lacks keep the values of DEFAULT_SETTINGS.
 */
public class ChannelSettings {
    /**
     * Built before any payload is read. The private constructor reads nothing from it, so its
     * fields are already set when the public constructor falls back to them.
     */
    public static final ChannelSettings DEFAULT_SETTINGS = new ChannelSettings();

    public final String id;
    public final String name;
    public final String description;

    public final boolean soundEnabled;
    public final String soundName;
    public final boolean vibrationEnabled;
    public final boolean showBadge;

    public final int usage;
    public final int contentType;

    public final int importance;
    public final int lockScreenVisibility;

    /**
     * Reads nine fields from the payload.
     */
    public ChannelSettings(JSONObject data) {
        id = JsonUtils.getString(data, "channel_id", DEFAULT_SETTINGS.id);
        name = JsonUtils.getString(data, "channelName", DEFAULT_SETTINGS.name);
        description = JsonUtils.getString(data, "description", DEFAULT_SETTINGS.description);
        vibrationEnabled = JsonUtils.getBoolean(data, "vibrate", DEFAULT_SETTINGS.vibrationEnabled);
        showBadge = JsonUtils.getBoolean(data, "showBadge", DEFAULT_SETTINGS.showBadge);
        soundEnabled = JsonUtils.getBoolean(data, "sound", DEFAULT_SETTINGS.soundEnabled);
        soundName = JsonUtils.getString(data, "sound_id", DEFAULT_SETTINGS.soundName);
        importance = JsonUtils.getInt(data, "importance", DEFAULT_SETTINGS.importance);
        lockScreenVisibility = JsonUtils.getInt(data, "lockScreenVisibility",
                DEFAULT_SETTINGS.lockScreenVisibility);
        // These two are never read from the payload, so every channel gets notification usage and
        // sonification content type.
        usage = DEFAULT_SETTINGS.usage;
        contentType = DEFAULT_SETTINGS.contentType;
    }

    private ChannelSettings() {
        id = "general_notification_channel";
        name = "General";
        description = "";
        soundEnabled = true;
        soundName = "notification_chips";
        vibrationEnabled = true;
        showBadge = true;
        // This stays the importance whenever a payload has no importance key.
        importance = NotificationManager.IMPORTANCE_HIGH;
        usage = AudioAttributes.USAGE_NOTIFICATION;
        contentType = AudioAttributes.CONTENT_TYPE_SONIFICATION;
        lockScreenVisibility = 1;
    }
}
