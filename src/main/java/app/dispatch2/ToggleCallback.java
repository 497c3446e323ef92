/*
 * Wraps one boolean so it can serve six interfaces. create makes an edit text, get reads a value
 * from BidMachine.i, test checks a MediaCodecInfo with STKEncoder.matchesEncoderKind, and invoke
 * delivers the flag to a listener. Only invoke depends on the kind; every other method uses the
 * flag alone.
 */
package app.dispatch2;

import android.media.MediaCodecInfo;
import android.view.View;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import core.views.AndroidTextView;
import core.views.AndroidView;

import io.bidmachine.BidMachine;
import io.bidmachine.utils.lazy.LazyValue;

import zennonia.codecs.STKEncoder;
import zennonia.utils.Utils;

import yads.nf2;
import yads.ng1;
import yads.xn0;

public final class ToggleCallback implements ng1, ListenerSet.Event, AndroidView.CreateViewListener, LazyValue, b1.g,
        Utils.IPredicate {
    public final int handlerKind;
    public final boolean flag;

    public ToggleCallback(boolean flag, int handlerKind) {
        this.handlerKind = handlerKind;
        this.flag = flag;
    }

    @Override
    public final View create() {
        return AndroidTextView.createCoreEditText(this.flag);
    }

    @Override
    public final Object get() {
        return BidMachine.i(this.flag);
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 0 goes to xn0.a with an nf2 listener, and kind 1 to a media3 skip-silence change.
        // Kind 4 goes to an exoplayer2 shuffle-mode change. Kinds 2 and 3 and all others go to an
        // exoplayer2 skip-silence change.
        switch (this.handlerKind) {
            case 0:
                xn0.a(this.flag, (nf2) obj);
                return;
            case 1:
                ((Player.Listener) obj).onSkipSilenceEnabledChanged(this.flag);
                return;
            case 4:
                ((com.google.android.exoplayer2.Player.Listener) obj).onShuffleModeEnabledChanged(this.flag);
                return;
            default:
                ((com.google.android.exoplayer2.Player.Listener) obj).onSkipSilenceEnabledChanged(this.flag);
        }
    }

    @Override
    public final boolean test(Object obj) {
        return STKEncoder.matchesEncoderKind(this.flag, (MediaCodecInfo) obj);
    }
}
