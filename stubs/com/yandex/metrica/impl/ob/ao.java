// Stand-in for com.yandex.metrica.impl.ob.ao, a class of the AppMetrica (legacy) SDK that its
// vendor ships obfuscated (no public name; the SDK is not served here). The casino plugin's
// ChannelsManagerBase calls it for notification channel work: o() before a channel is made,
// d(importance, id, name) to make one, p(channel) for a channel without sound. These do what
// those calls stand for, with the platform's own API.
package com.yandex.metrica.impl.ob;

import android.app.NotificationChannel;

public final class ao {
    private ao() {
    }

    /** Nothing to prepare before a channel is made. */
    public static void o() {
    }

    public static NotificationChannel d(int importance, String id, CharSequence name) {
        return new NotificationChannel(id, name, importance);
    }

    /** A channel that plays no sound. */
    public static void p(NotificationChannel channel) {
        channel.setSound(null, null);
    }
}
