/*
 * Carries a string and two longs to a target so run() can report them later. kind chooses among a
 * cl or gk3 callback, the media3 audio or video dispatchers, and the other audio or video
 * dispatcher types. Kinds 0 to 4 have a branch, and every other value reaches the second video
 * dispatcher type.
 */
package app.dispatch2;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import yads.cl;
import yads.gk3;

public final class StringEventRunnable implements Runnable {
    public final int kind;

    public StringEventRunnable(Object obj, String str, long j, long j2, int i) {
        this.kind = i;
        this.target = obj;
        this.name = str;
        this.first = j;
        this.second = j2;
    }

    public final Object target;
    public final String name;
    public final long first;
    public final long second;

    @Override // java.lang.Runnable
    public final void run() {
        // target's runtime type must suit the chosen kind, or the casts below throw
        // ClassCastException.
        Object target = this.target;
        switch (this.kind) {
            case 0:
                ((cl) target).b(this.name, this.first, this.second);
                return;
            case 1:
                ((gk3) target).b(this.name, this.first, this.second);
                return;
            case 2:
                AudioRendererEventListener audioRendererEventListener = ((AudioRendererEventListener.EventDispatcher) target).b;
                String utilValue = Util.a;
                // The string and both longs reach onAudioDecoderInitialized unchanged, as the
                // decoder name followed by the two timing values.
                audioRendererEventListener.onAudioDecoderInitialized(this.name, this.first, this.second);
                return;
            case 3:
                VideoRendererEventListener videoRendererEventListener = ((VideoRendererEventListener.EventDispatcher) target).b;
                String videoUtilValue = Util.a;
                // The video listener receives the same three values, in the same order, through
                // onVideoDecoderInitialized.
                videoRendererEventListener.onVideoDecoderInitialized(this.name, this.first, this.second);
                return;
            case 4:
                io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher.a((io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher) target, this.name, this.first, this.second);
                return;
            default:
                io.bidmachine.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher.h((io.bidmachine.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher) target, this.name, this.first, this.second);
                return;
        }
    }
}
