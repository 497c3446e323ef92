/*
 * Binds fragment_sale_small_panel: a ConstraintLayout root with six required children, two of them
 * nested ConstraintLayouts and one a TimerView. inflate produces the view tree and passes the root
 * to bind. bind finds each child by id and throws at the first one missing. Otherwise it builds a
 * holder whose final fields all point at found views.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.widget.timer.TimerView;

public final class FragmentSaleSmallPanelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bannerBg;

    /**
     * Unlike the big panel and popup bindings, the view under R.id.countdown_timer here is a
     * TimerView, not a CountdownTimerView. Code written against those fields does not carry over
     * unchanged.
     */
    @NonNull
    public final TimerView countdownTimer;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView iconMultiplier;

    @NonNull
    public final TextView info;

    @NonNull
    public final ConstraintLayout timerContainer;

    private FragmentSaleSmallPanelBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bannerBg, @NonNull TimerView countdownTimer,
            @NonNull ImageView icon, @NonNull TextView iconMultiplier, @NonNull TextView info,
            @NonNull ConstraintLayout timerContainer) {
        this.rootView = rootView;
        this.bannerBg = bannerBg;
        this.countdownTimer = countdownTimer;
        this.icon = icon;
        this.iconMultiplier = iconMultiplier;
        this.info = info;
        this.timerContainer = timerContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSaleSmallPanelBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds its id for the error message.
        int id;
        // Each step sets id before its lookup, so after a break id names the view that failed. For
        // instance, a layout without icon_multiplier ends with id equal to R.id.icon_multiplier.
        missingId: {
            id = R.id.banner_bg;
            ConstraintLayout bannerBg = ViewBindings.findChildViewById(rootView, id);
            if (bannerBg == null) {
                break missingId;
            }

            id = R.id.countdown_timer;
            TimerView countdownTimer = ViewBindings.findChildViewById(rootView, id);
            if (countdownTimer == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.icon_multiplier;
            TextView iconMultiplier = ViewBindings.findChildViewById(rootView, id);
            if (iconMultiplier == null) {
                break missingId;
            }

            id = R.id.info;
            TextView info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = R.id.timer_container;
            ConstraintLayout timerContainer = ViewBindings.findChildViewById(rootView, id);
            if (timerContainer == null) {
                break missingId;
            }

            // All six lookups passed. The root is cast to ConstraintLayout, which throws a
            // ClassCastException for any other root type.
            return new FragmentSaleSmallPanelBinding((ConstraintLayout) rootView, bannerBg,
                    countdownTimer, icon, iconMultiplier, info, timerContainer);
        }
        // Uses the root's Resources to turn the id into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentSaleSmallPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSaleSmallPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching so that the method returns the root and not
        // parent. With attachToParent true the root is then added by hand, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_sale_small_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
