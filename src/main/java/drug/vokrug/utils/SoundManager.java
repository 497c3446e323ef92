package drug.vokrug.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.net.Uri;

import java.util.EnumMap;
import java.util.Map;

import drug.vokrug.R;
import drug.vokrug.utils.SoundNotifications.NotificationType;

/**
 * Plays the short in-app notification sounds through a SoundPool and names the sound resources
 * that system notifications use. Messages and live chat share the message sound; events and
 * Bluetooth meetings share the event sound. Volumes are 0..100.
 */
public class SoundManager {

    /**
     * Null until getInstance(Context) runs; getInstance() then returns the same manager.
     */
    private static SoundManager instance;

    private final SoundPool soundPool;
    private final Map<NotificationType, Integer> soundIds = new EnumMap<>(NotificationType.class);
    private final Map<NotificationType, Integer> streamIds = new EnumMap<>(NotificationType.class);

    private SoundManager(Context context) {
        // At most two sounds play at once, which covers a message and an event sound overlapping.
        soundPool = new SoundPool.Builder()
                .setMaxStreams(2)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
        // load is asynchronous; until a sound has loaded, play returns 0 for it.
        int message = soundPool.load(context, getSoundRes(NotificationType.NEW_MESSAGE), 1);
        int event = soundPool.load(context, getSoundRes(NotificationType.EVENT), 1);
        // Only two sounds are loaded, and the four types share their ids, so playing LIVE_CHAT
        // uses the message sound.
        soundIds.put(NotificationType.NEW_MESSAGE, message);
        soundIds.put(NotificationType.LIVE_CHAT, message);
        soundIds.put(NotificationType.EVENT, event);
        soundIds.put(NotificationType.BT_MEETING, event);
    }

    /**
     * synchronized so that two first callers make only one pool. The application context is kept
     * so that no activity is held by the singleton.
     */
    public static synchronized SoundManager getInstance(Context context) {
        if (instance == null) {
            instance = new SoundManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Null before getInstance(Context) has run.
     */
    public static SoundManager getInstance() {
        return instance;
    }

    private static int getSoundRes(NotificationType type) {
        switch (type) {
            case EVENT:
            case BT_MEETING:
                return R.raw.event;
            case NEW_MESSAGE:
            case LIVE_CHAT:
            // Any other type falls back to the message sound.
            default:
                return R.raw.message;
        }
    }

    private static Uri getRawUri(Context context, int resId) {
        return Uri.parse("android.resource://" + context.getPackageName() + "/" + resId);
    }

    public static Uri getMessageSoundUri(Context context) {
        return getRawUri(context, getSoundRes(NotificationType.NEW_MESSAGE));
    }

    public static Uri getEventSoundUri(Context context) {
        return getRawUri(context, getSoundRes(NotificationType.EVENT));
    }

    private static float toPoolVolume(int volume) {
        // Clamped to 0..100, then scaled to SoundPool's 0..1: 40 gives 0.4, 150 gives 1.0, -5
        // gives 0.
        return Math.max(0, Math.min(100, volume)) / 100f;
    }

    /**
     * Plays the sound of the type once at the given volume.
     */
    public void play(NotificationType type, int volume) {
        // A type without a loaded sound is ignored.
        Integer soundId = soundIds.get(type);
        if (soundId == null) {
            return;
        }
        float v = toPoolVolume(volume);
        // Priority 1, no loop (0), normal rate (1f), the same volume on both channels.
        int streamId = soundPool.play(soundId, v, v, 1, 0, 1f);
        // 0 means the pool could not play it (not loaded yet or no free stream).
        if (streamId != 0) {
            // Only the latest stream of each type is kept, so setVolume reaches the last play of
            // that type.
            streamIds.put(type, streamId);
        }
    }

    /**
     * Changes the volume of the sound of the type that is playing, if any.
     */
    public void setVolume(NotificationType type, int volume) {
        Integer streamId = streamIds.get(type);
        if (streamId == null) {
            return;
        }
        float v = toPoolVolume(volume);
        // For a stream that has already ended, SoundPool's setVolume has no effect.
        soundPool.setVolume(streamId, v, v);
    }
}
