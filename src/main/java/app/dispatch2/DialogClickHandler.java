/*
 * Dialog button listener that forwards the dialog and button index to a static handler picked by
 * kind, along with a target captured at construction. Kind 0 expects the target to be an n90, and
 * any other kind casts it to NativeAdPresenter.
 */
package app.dispatch2;

import android.content.DialogInterface;

import com.vungle.ads.internal.presenter.NativeAdPresenter;

import yads.n90;
import yads.o90;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogClickHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Must match the type that kind expects, because onClick casts it without checking.
     */
    public final Object target;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                o90.a((n90) this.target, dialogInterface, i);
                return;
            default:
                NativeAdPresenter.a((NativeAdPresenter) this.target, dialogInterface, i);
                return;
        }
    }
}
