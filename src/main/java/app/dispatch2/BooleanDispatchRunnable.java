/*
 * Carries one boolean and one target object so that a later run() can deliver the boolean to
 * whichever receiver the kind selects, letting a single Runnable class stand in for thirteen
 * different deferred calls. The constructor fixes kind, target and flag. run() casts target to the
 * type that kind expects and makes exactly one call with the flag. Kinds 0 to 11 forward the flag
 * to their receiver unchanged. Any other kind treats target as a RendererCallback and updates its
 * player's skip-silence state.
 */
package app.dispatch2;

import android.view.ViewGroup;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;


import com.applovin.impl.y3;
import com.mbridge.msdk.system.a;

import core.services.AndroidPhotoService;
import core.views.AndroidTextView;
import core.views.AndroidView;

import io.appmetrica.analytics.impl.Tb;
import io.bidmachine.util.Executable;
import io.bidmachine.util.appintents.IntentUtilsKt;

import com.google.android.exoplayer2.ExoPlayerImpl;

import rendering.RendererCallback;

import yads.cl;
import yads.ql3;

public final class BooleanDispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 11 have their own case, and every other value falls
     * to the default branch.
     */
    public final int kind;
    /**
     * Receiver of the call. Its runtime type must match what kind expects, or the unchecked cast
     * in run() throws ClassCastException.
     */
    public final Object target;
    public final boolean flag;

    public BooleanDispatchRunnable(int i, Object obj, boolean z) {
        this.kind = i;
        this.target = obj;
        this.flag = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean flag = this.flag;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                ((cl) target).a(flag);
                return;
            case 1:
                ql3.b((ViewGroup) target, flag);
                return;
            case 2:
                IntentUtilsKt.b((Executable) target, flag);
                return;
            case 3:
                // Delivery goes to the AudioRendererEventListener stored in the media3 dispatcher,
                // not to the dispatcher itself.
                AudioRendererEventListener audioRendererEventListener = ((AudioRendererEventListener.EventDispatcher) target).b;
                String utilValue = Util.a;
                audioRendererEventListener.onSkipSilenceEnabledChanged(flag);
                return;
            case 4:
                y3.j((y3) target, flag);
                return;
            case 5:
                a.d((a) target, flag);
                return;
            case 6:
                com.my.target.t_2.a((com.my.target.t_2) target, flag);
                return;
            case 7:
                AndroidPhotoService.notifySaveImageCompleted((AndroidPhotoService) target, flag);
                return;
            case 8:
                AndroidTextView.invokeSetEnabled((AndroidTextView) target, flag);
                return;
            case 9:
                AndroidView.applyVisible((AndroidView) target, flag);
                return;
            case 10:
                Tb.a((Tb) target, flag);
                return;
            case 11:
                io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher.e((io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher) target, flag);
                return;
            default:
                RendererCallback callback = (RendererCallback) target;
                int sdkInt = com.google.android.exoplayer2.util.Util.sdkInt;
                ExoPlayerImpl player = callback.owner.player;
                // Only a real change is stored and broadcast. With skipSilenceEnabled already true
                // and flag true, nothing is sent, so listeners never see the same value twice in a
                // row.
                if (player.skipSilenceEnabled != flag) {
                    player.skipSilenceEnabled = flag;
                    // Notifies the player's listener set under event id 23, wrapping the new flag
                    // in a BooleanEvent.
                    player.listeners.sendEvent(23, new BooleanEvent(flag, 5));
                    return;
                }
                return;
        }
    }
}
