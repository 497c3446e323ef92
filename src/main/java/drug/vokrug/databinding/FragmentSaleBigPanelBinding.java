/*
 * Binds the fragment_sale_big_panel layout: a ConstraintLayout root holding seven required child
 * views, among them a LocalizedTextView, a CountdownTimerView and two ImageViews. inflate builds
 * the view tree and hands its root to bind. bind looks up each child by id, in the order the
 * fields are declared, and constructs the holder only once all seven are found. The holder keeps
 * no state beyond these final references, so every field is set once, in the constructor, and
 * never changes.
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
import drug.vokrug.uikit.l10n.LocalizedTextView;
import drug.vokrug.uikit.widget.countdowntimer.CountdownTimerView;

public final class FragmentSaleBigPanelBinding implements ViewBinding {
    /**
     * The root is private and exposed through getRoot, which returns it with its concrete
     * ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LocalizedTextView benefit;

    @NonNull
    public final TextView caption;

    @NonNull
    public final TextView coinsMultiplier;

    @NonNull
    public final CountdownTimerView countdownTimer;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView info;

    @NonNull
    public final ImageView ribbon;

    private FragmentSaleBigPanelBinding(@NonNull ConstraintLayout rootView,
            @NonNull LocalizedTextView benefit, @NonNull TextView caption,
            @NonNull TextView coinsMultiplier, @NonNull CountdownTimerView countdownTimer,
            @NonNull ImageView icon, @NonNull TextView info, @NonNull ImageView ribbon) {
        this.rootView = rootView;
        this.benefit = benefit;
        this.caption = caption;
        this.coinsMultiplier = coinsMultiplier;
        this.countdownTimer = countdownTimer;
        this.icon = icon;
        this.info = info;
        this.ribbon = ribbon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSaleBigPanelBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds its id for the error message.
        int id;
        // Seven lookups run in turn, and a null from any of them breaks out to the throw below
        // with id still set to that child's id. For example, id is R.id.countdown_timer when
        // benefit, caption and coins_multiplier were found but the timer was not.
        missingId: {
            id = R.id.benefit;
            LocalizedTextView benefit = ViewBindings.findChildViewById(rootView, id);
            if (benefit == null) {
                break missingId;
            }

            id = R.id.caption;
            TextView caption = ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            id = R.id.coins_multiplier;
            TextView coinsMultiplier = ViewBindings.findChildViewById(rootView, id);
            if (coinsMultiplier == null) {
                break missingId;
            }

            id = R.id.countdown_timer;
            CountdownTimerView countdownTimer = ViewBindings.findChildViewById(rootView, id);
            if (countdownTimer == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.info;
            TextView info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = R.id.ribbon;
            ImageView ribbon = ViewBindings.findChildViewById(rootView, id);
            if (ribbon == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout. Any other root type throws a
            // ClassCastException here, after all the child lookups have passed.
            return new FragmentSaleBigPanelBinding((ConstraintLayout) rootView, benefit, caption,
                    coinsMultiplier, countdownTimer, icon, info, ribbon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentSaleBigPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSaleBigPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets the root take parent's layout params, yet the
        // call returns the root itself. With attachToParent true the root is added by hand, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_sale_big_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
