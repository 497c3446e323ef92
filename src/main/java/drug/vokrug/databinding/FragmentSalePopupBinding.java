/*
 * Binds fragment_sale_popup, whose ConstraintLayout root holds nine required children, including a
 * Lottie animation view, a Button, a CountdownTimerView and a NestedScrollView. Callers either
 * inflate the layout through one of the two inflate overloads or pass an already inflated root to
 * bind. bind checks the children one by one, in declaration order, and the constructor only
 * receives views that were found, so every public field is non-null once a holder exists. If the
 * layout lacks any of the nine ids, binding fails with a NullPointerException instead of returning
 * a partial holder.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import drug.vokrug.R;
import drug.vokrug.uikit.widget.countdowntimer.CountdownTimerView;

public final class FragmentSalePopupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bgCoinsMultiplier is typed as AppCompatImageView rather than ImageView, so callers get the
     * AppCompat subclass without a cast.
     */
    @NonNull
    public final AppCompatImageView bgCoinsMultiplier;

    @NonNull
    public final LottieAnimationView bgWave;

    @NonNull
    public final Button button;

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
    public final NestedScrollView scrollContent;

    private FragmentSalePopupBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView bgCoinsMultiplier, @NonNull LottieAnimationView bgWave,
            @NonNull Button button, @NonNull TextView caption, @NonNull TextView coinsMultiplier,
            @NonNull CountdownTimerView countdownTimer, @NonNull ImageView icon,
            @NonNull TextView info, @NonNull NestedScrollView scrollContent) {
        this.rootView = rootView;
        this.bgCoinsMultiplier = bgCoinsMultiplier;
        this.bgWave = bgWave;
        this.button = button;
        this.caption = caption;
        this.coinsMultiplier = coinsMultiplier;
        this.countdownTimer = countdownTimer;
        this.icon = icon;
        this.info = info;
        this.scrollContent = scrollContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSalePopupBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds its id for the error message.
        int id;
        // The first missing child wins. If a layout lacks both button and info, only button is
        // reported, because the block is left at the button check with id set to R.id.button.
        missingId: {
            id = R.id.bg_coins_multiplier;
            AppCompatImageView bgCoinsMultiplier = ViewBindings.findChildViewById(rootView, id);
            if (bgCoinsMultiplier == null) {
                break missingId;
            }

            id = R.id.bg_wave;
            LottieAnimationView bgWave = ViewBindings.findChildViewById(rootView, id);
            if (bgWave == null) {
                break missingId;
            }

            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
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

            // This uses the same id and the same CountdownTimerView type as the countdown timer in
            // the big sale panel binding, so both screens expose a matching field.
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

            id = R.id.scroll_content;
            NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
            if (scrollContent == null) {
                break missingId;
            }

            // The constructor arguments follow the field order. The root cast throws a
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new FragmentSalePopupBinding((ConstraintLayout) rootView, bgCoinsMultiplier,
                    bgWave, button, caption, coinsMultiplier, countdownTimer, icon, info,
                    scrollContent);
        }
        // This is reached only through a break. The int id is converted to its resource name so
        // the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentSalePopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent, so the root gets no parent layout params and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSalePopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sale_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
