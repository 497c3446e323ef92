/*
 * Carries one long and a target so run() can deliver the long later to the receiver chosen by
 * kind. The possible receivers are callbacks on a cl object or an audio listener, and static
 * handlers on jl, MRAIDPresenter, a second audio dispatcher type and PreloadMediaSource. Kinds 0
 * to 4 have their own branch, and any other value reaches PreloadMediaSource.d.
 */
package app.dispatch2;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import com.ironsource.jl;
import com.vungle.ads.internal.presenter.MRAIDPresenter;

import io.bidmachine.media3.exoplayer.source.preload.PreloadMediaSource;

import yads.cl;

public final class LongValueRunnable implements Runnable {
    public final int kind;

    public LongValueRunnable(Object obj, long j, int i) {
        this.kind = i;
        this.target = obj;
        this.value = j;
    }

    public final Object target;
    public final long value;

    @Override // java.lang.Runnable
    public final void run() {
        // Both fields are read once into locals, so every branch works from the same pair.
        long value = this.value;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                ((cl) target).a(value);
                return;
            case 1:
                AudioRendererEventListener audioRendererEventListener = ((AudioRendererEventListener.EventDispatcher) target).b;
                String utilValue = Util.a;
                // Passes the long unchanged to onAudioPositionAdvancing on the listener stored in
                // the media3 dispatcher.
                audioRendererEventListener.onAudioPositionAdvancing(value);
                return;
            case 2:
                jl.k((jl) target, value);
                return;
            case 3:
                MRAIDPresenter.b((MRAIDPresenter) target, value);
                return;
            case 4:
                io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher.h((io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher) target, value);
                return;
            default:
                PreloadMediaSource.d((PreloadMediaSource) target, value);
                return;
        }
    }
}
