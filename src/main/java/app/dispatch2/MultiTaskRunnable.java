/*
 * Defers one of eight calls, each built from a target, an argument and a time, until run. The
 * general constructor takes the kind directly. The two typed constructors fix kind 6 for a jl with
 * a LevelPlayAdError and kind 1 for an rv1 with an sv1. Run casts target and argument to the types
 * each kind expects, so a mismatched kind throws ClassCastException when the task runs.
 */
package app.dispatch2;

import android.view.Surface;
import android.webkit.WebView;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.applovin.impl.w4;
import com.solrivia.mobile.ads.AdWebViewClient;
import com.ironsource.jl;
import com.unity3d.mediation.LevelPlayAdError;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import yads.gk3;
import yads.mr0;
import yads.rv1;
import yads.sv1;

public final class MultiTaskRunnable implements Runnable {
    public final int handlerKind;
    public final long time;
    public final Object target;
    public final Object argument;

    public MultiTaskRunnable(Object target, Object argument, long time, int handlerKind) {
        this.handlerKind = handlerKind;
        this.target = target;
        this.argument = argument;
        this.time = time;
    }

    public MultiTaskRunnable(jl target, long time, LevelPlayAdError argument) {
        this.handlerKind = 6;
        this.target = target;
        this.time = time;
        this.argument = argument;
    }

    public MultiTaskRunnable(long time, rv1 target, sv1 argument) {
        this.handlerKind = 1;
        this.time = time;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // The fields are read into locals once, so every branch uses the same three values.
        Object argument = this.argument;
        Object target = this.target;
        long time = this.time;
        switch (this.handlerKind) {
            case 0:
                ((gk3) target).a((Surface) argument, time);
                return;
            case 1:
                mr0.a(time, (rv1) target, (sv1) argument);
                return;
            case 2:
                ((VideoRendererEventListener.EventDispatcher) target).b.onRenderedFirstFrame(argument, time);
                return;
            // Kind 3 takes an event time from the player's analytics collector and sends event 26
            // with a PredicateAction to its listeners. Only if the player's S field is the very
            // same object as argument, compared by identity, does it also queue event 26 on m,
            // carrying an l_2 built from 27.
            case 3: {
                com.google.android.exoplayer2.ExoPlayerImpl player = ((c1.t_2) target).b.b;
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector collector = player.s;
                AnalyticsListener.EventTime eventTime = collector.y();
                collector.z(eventTime, 26, new PredicateAction(eventTime, argument, time));
                if (player.S == argument) {
                    io.bidmachine.media3.common.l_2 event = new io.bidmachine.media3.common.l_2(27);
                    player.m.d(26, event);
                }
                return;
            }
            case 4:
                w4.a((w4) target, (Thread) argument, time);
                return;
            case 5:
                AdWebViewClient.a((AdWebViewClient) target, (WebView) argument, time);
                return;
            case 6:
                jl.i((jl) target, time, (LevelPlayAdError) argument);
                return;
            // Any kind other than 0 to 6 goes to the bidmachine EventDispatcher.g, with target
            // cast to that dispatcher.
            default:
                io.bidmachine.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher.g(
                        (io.bidmachine.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher) target, argument, time);
                return;
        }
    }
}
