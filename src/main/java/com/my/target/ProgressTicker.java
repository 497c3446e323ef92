/*
 * Each run reads a video player's position and duration and reports them to a listener as
 * progress, or reports an error if reading throws. The player and listener come from the
 * constructor or setters; reset clears both, after which run does nothing until a player is set
 * again.
 */
package com.my.target;

public final class ProgressTicker implements Runnable {
    private VideoPlayer.PlayerListener listener;
    private VideoPlayer player;

    public ProgressTicker() {
    }

    private boolean isDurationValid(float value) {
        return value > 0.0f;
    }

    public ProgressTicker(VideoPlayer videoPlayer) {
        this.player = videoPlayer;
    }

    public void setListener(VideoPlayer.PlayerListener playerListener) {
        this.listener = playerListener;
    }

    public void setPlayer(VideoPlayer videoPlayer) {
        this.player = videoPlayer;
    }

    public void reset() {
        this.player = null;
        this.listener = null;
    }

    @Override // java.lang.Runnable
    public void run() {
        VideoPlayer videoPlayer = this.player;
        if (videoPlayer == null) {
            return;
        }
        float position;
        float duration;
        try {
            // The position is divided by 1000, e.g. 2500 becomes 2.5, while the duration is passed
            // on as returned.
            position = videoPlayer.getPosition() / 1000.0f;
            duration = this.player.getDuration();
            // A duration of zero or less ends the run with no callback.
            if (!isDurationValid(duration)) {
                return;
            }
        } catch (Throwable error) {
            // The message names the player class and the error text, and is both logged and sent
            // to onError.
            String message = String.valueOf(this.player.getClass()) + ": Error - " + error.getMessage();
            Logger2.debug(message);
            VideoPlayer.PlayerListener playerListener2 = this.listener;
            if (playerListener2 != null) {
                playerListener2.onError(message);
            }
            return;
        }
        VideoPlayer.PlayerListener playerListener = this.listener;
        if (playerListener != null) {
            playerListener.onProgressChanged(position, duration);
        }
    }
}
