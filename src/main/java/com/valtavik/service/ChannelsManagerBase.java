/*
 * Turns a ChannelSettings value into a platform notification channel and registers it with the
 * NotificationManager. Vibration, badge and lock-screen visibility are copied straight over, and
 * the description is copied only when present. A custom sound is attached only when sound is
 * enabled and the named raw resource exists. Errors during registration are caught and reported as
 * false, so a caller such as NotificationBuilder can retry with other settings.
 */
package com.valtavik.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.util.Log;

import com.valtavik.utils.InternalResources;
import com.yandex.metrica.impl.ob.ao;

import notification.ChannelSettings;

/**
 * Class used to setup notification channels required to display notification
 */

public class ChannelsManagerBase {
    /**
     * Trying to create channel
     *
     * @param context context
     * @param settings channel settings
     * @param notificationManager instance of notification manager
     * @return true if creation was successful, false otherwise
     */
    public static boolean createChannel(Context context, ChannelSettings settings,
                                        NotificationManager notificationManager) {
        ao.o();

        NotificationChannel channel = ao.d(settings.importance, settings.id, settings.name);

        channel.enableVibration(settings.vibrationEnabled);

        channel.setShowBadge(settings.showBadge);

        channel.setLockscreenVisibility(settings.lockScreenVisibility);

        // A null or empty description is skipped rather than set, so the channel keeps no explicit
        // description.
        if (settings.description != null && !settings.description.isEmpty()) {
            channel.setDescription(settings.description);
        }

        if (settings.soundEnabled) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(settings.contentType)
                    .setUsage(settings.usage)
                    .build();
            if (settings.soundName != null && !settings.soundName.isEmpty()) {
                // getIdentifier yields 0 when no raw resource has that name; setSound is then
                // skipped entirely.
                int resId = InternalResources.getIdentifier(context, settings.soundName, "raw");
                if (resId != 0) {
                    Uri soundUri = Uri.parse(
                            ContentResolver.SCHEME_ANDROID_RESOURCE
                                    + "://" + context.getPackageName() + '/' + resId);
                    channel.setSound(soundUri, audioAttributes);
                }
            }
        } else {
            ao.p(channel);
        }

        try {
            // Any exception from the manager is logged and turned into a false result instead of
            // propagating.
            notificationManager.createNotificationChannel(channel);

            return true;
        } catch (Exception e) {
            Log.e("Unity", "[ChannelsManager] Error creating channel: " + e);
        }

        return false;
    }
}
