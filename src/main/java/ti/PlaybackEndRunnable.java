/*
 * A Runnable that ends the component's current playback: it releases the player if one is set,
 * then clears both the player and the playing id.
 */
package ti;

import drug.vokrug.system.component.audio.AudioMessagesComponent;
import drug.vokrug.system.component.audio.player.IAudioPlayer;

/**
 * Run by the player when a message has played to its end: the player is released and nothing is
 * playing any more.
 */
public final class PlaybackEndRunnable implements Runnable {

    private final AudioMessagesComponent component;

    public PlaybackEndRunnable(AudioMessagesComponent component) {
        this.component = component;
    }

    @Override
    public void run() {
        // The player is read once, so the null check and the release act on the same player.
        IAudioPlayer player = component.playingPlayer;
        if (player != null) {
            player.release();
        }
        component.playingPlayer = null;
        component.playingId = null;
    }
}
