/*
 * Click listener that hands the view to one of two static ns1 handlers, together with the owner
 * and item captured at construction. The kind chooses the handler: kind 0 uses ns1.a, and any
 * other value uses ns1.b.
 */
package app.dispatch2;

import android.view.View;

import yads.ns1;
import yads.y90;

public final class ClickRouter implements View.OnClickListener {
    public final int kind;

    public ClickRouter(ns1 owner, y90 item, int i) {
        this.kind = i;
        this.owner = owner;
        this.item = item;
    }

    public final ns1 owner;
    public final y90 item;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ns1.a(this.owner, this.item, view);
                return;
            default:
                ns1.b(this.owner, this.item, view);
                return;
        }
    }
}
