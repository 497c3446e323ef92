/*
 * Forwards each view click, together with the stored route, to one of two static t1_2 handlers.
 */
package app.dispatch2;

import android.view.View;

import yads.t1_2;

public final class ClickForwarder implements View.OnClickListener {
    public final int handlerKind;
    public final t1_2 route;

    public ClickForwarder(t1_2 route, int handlerKind) {
        this.handlerKind = handlerKind;
        this.route = route;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 selects a. Every other kind, including negative values, falls through to b.
        switch (this.handlerKind) {
            case 0:
                t1_2.a(this.route, view);
                return;
            default:
                t1_2.b(this.route, view);
                return;
        }
    }
}
