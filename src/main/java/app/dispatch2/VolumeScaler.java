/*
 * Carries one float into callbacks. invoke delivers it to ao0 with an nf2 receiver for kind 0, or
 * to an AudioListener's onVolumeChanged for any other kind, and apply passes it with a View to
 * ld.h.
 */
package app.dispatch2;

import android.view.View;

import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.audio.AudioListener;

import com.my.target.ld;
import com.my.target.z4;

import yads.ao0;
import yads.nf2;
import yads.ng1;

public final class VolumeScaler implements ng1, z4, ListenerSet.Event {
    public final int kind;
    public final float scale;

    public VolumeScaler(float f, int i) {
        this.kind = i;
        this.scale = f;
    }

    @Override
    public void invoke(Object o) {
        // Kind 0 goes to ao0; any other kind needs a AudioListener.
        switch (this.kind) {
            case 0:
                ao0.a(this.scale, (nf2) o);
                return;
            default:
                ((AudioListener) o).onVolumeChanged(this.scale);
                return;
        }
    }

    @Override // com.my.target.z4
    public Object apply(Object o) {
        // Ignores kind; the argument must be a View.
        return ld.h(this.scale, (View) o);
    }
}
