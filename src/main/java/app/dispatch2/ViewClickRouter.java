/*
 * Routes a view click to one of seven handlers chosen by the kind fixed at construction, passing
 * the stored target and argument and, for most kinds, the clicked view. Target and argument are
 * held as plain objects and cast per kind, so the kind and the supplied types must agree or the
 * click throws ClassCastException.
 */
package app.dispatch2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.solrivia.mobile.ads.scene.AdChoicesOverlayProps;
import com.solrivia.mobile.interstitialads.InterstitialView;
import com.mbridge.msdk.config.dynamic.baseview.cusview.FeedBackLinerLayout;
import com.yandex.div.core.view2.BindingContext;
import com.yandex.div.core.view2.divs.DivActionBinder;
import com.yandex.div.json.expressions.Expression;

import yads.i82;
import yads.pb;
import yads.r90;
import yads.u90;

public final class ViewClickRouter implements View.OnClickListener {
    public final int handlerKind;
    public final Object target;
    public final Object argument;

    public ViewClickRouter(int handlerKind, Object target, Object argument) {
        this.handlerKind = handlerKind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 4 pass target, argument and view to a static handler. Kind 5 ignores the view
        // and passes the argument as a String to b on the b field of a k_2 target. Any kind above
        // 5 or below 0 reaches DivActionBinder.a with an Expression and a BindingContext.
        switch (this.handlerKind) {
            case 0:
                i82.a((i82) this.target, (CheckBox) this.argument, view);
                return;
            case 1:
                yads.n0_2.a((yads.n0_2) this.target, (u90) this.argument, view);
                return;
            case 2:
                pb.a((pb) this.target, (r90) this.argument, view);
                return;
            case 3:
                InterstitialView.c((InterstitialView) this.target, (AdChoicesOverlayProps) this.argument, view);
                return;
            case 4:
                FeedBackLinerLayout.b((FeedBackLinerLayout) this.target, (RadioButton) this.argument, view);
                return;
            case 5:
                ((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.k_2) this.target).b.b((String) this.argument);
                return;
            default:
                DivActionBinder.a((Expression) this.target, (BindingContext) this.argument, view);
                return;
        }
    }
}
