/*
 * Plays a sound and a vibration for app notifications, each gated by system settings and user
 * preferences. init must run once with a Context before getInstance returns anything but null; it
 * builds the single instance holding the Vibrator, AudioManager and SoundManager. playNotification
 * is the entry point: unless pause has set the paused flag, it runs playSound and then vibrate,
 * which check their gates independently, so one can fire without the other. Preferences are read
 * from StaticContext on every call, so a changed setting applies to the next notification.
 */
package drug.vokrug.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Vibrator;

public class SoundNotifications {

    private static SoundNotifications instance;
    /**
     * Vibration length passed to Vibrator.vibrate for every notification type.
     */
    private static int vibrationDuration = 100; // milliseconds

    private final Vibrator vibrator;
    private final AudioManager audioManager;
    private final SoundManager soundManager;

    /**
     * Set by pause and cleared by resume; while true, playNotification returns before either sound
     * or vibration.
     */
    private boolean paused = false;

    /**
     * Each constant has its own sound toggle key and vibration toggle key in the preferences.
     */
    public static enum NotificationType {
        NEW_MESSAGE,
        EVENT,
        LIVE_CHAT, BT_MEETING
    }

    private SoundNotifications(Context context) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        soundManager = SoundManager.getInstance(context);
    }

    /**
     * Returns null until init has run.
     */
    public static SoundNotifications getInstance() {
        return instance;
    }

    /**
     * Calling init again replaces the instance, so references obtained earlier keep the old object
     * and its paused flag.
     */
    public static void init(Context context) {
        instance = new SoundNotifications(context);
    }

    public void playNotification(NotificationType type) {
        if (paused) {
            return;
        }
        playSound(type);
        vibrate(type);
    }

    private void playSound(NotificationType type) {
        // Sound plays only in normal ringer mode; silent and vibrate modes skip it even when the
        // app preferences allow sound.
        if (audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            return;
        }
        SharedPreferences prefs = StaticContext.getInstance().getPreferences();
        boolean soundEnabled = prefs.getBoolean("sound", true);
        if (!soundEnabled) {
            return;
        }
        // The default of 50 is used when no volume was saved; the value is passed as-is to
        // SoundManager.play.
        int volume = prefs.getInt("soundVolume", 50);
        // The global "sound" switch and each per-type switch default to true, so on a fresh
        // install every type plays until one of its switches is turned off.
        switch (type) {
            case NEW_MESSAGE:
                soundEnabled = prefs.getBoolean("messagesSound", true);
                if (soundEnabled) {
                    soundManager.play(type, volume);
                }
                break;
            case LIVE_CHAT:
                soundEnabled = prefs.getBoolean("liveChatSound", true);
                if (soundEnabled) {
                    soundManager.play(type, volume);
                }
                break;
            case EVENT:
                soundEnabled = prefs.getBoolean("eventsSound", true);
                if (soundEnabled) {
                    soundManager.play(type, volume);
                }
                break;
            case BT_MEETING:
                soundEnabled = prefs.getBoolean("btMeetingSound", true);
                if (soundEnabled) {
                    soundManager.play(type, volume);
                }
                break;
            default:
                break;
        }
    }

    public void vibrate(NotificationType type) {
        // The system notification vibrate setting is checked first; OFF skips vibration whatever
        // the app preferences say.
        if (audioManager.getVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION) == AudioManager.VIBRATE_SETTING_OFF) {
            return;
        }
        SharedPreferences prefs = StaticContext.getInstance().getPreferences();
        boolean vibrationEnabled = prefs.getBoolean("vibro", true);
        if (!vibrationEnabled) {
            return;
        }
        String vibroPrefName = "";
        switch (type) {
            case NEW_MESSAGE:
                vibroPrefName = "messagesVibro";
                break;
            case LIVE_CHAT:
                vibroPrefName = "liveChatVibro";
                break;
            case EVENT:
                vibroPrefName = "eventsVibro";
                break;
            case BT_MEETING:
                vibroPrefName = "btMeetingVibro";
                break;
            default:
                break;
        }
        // Per-type vibration toggles default to false, unlike the sound toggles, so a type
        // vibrates only once its key has been set to true, even though the global "vibro" switch
        // defaults to true.
        boolean shouldVibrate = prefs.getBoolean(vibroPrefName, false);
        if (shouldVibrate) {
            vibrator.vibrate(vibrationDuration);
        }
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

}
