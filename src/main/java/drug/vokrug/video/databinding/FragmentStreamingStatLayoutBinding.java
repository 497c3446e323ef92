/*
 * Holds typed references to the views of the fragment_streaming_stat_layout layout, whose root is
 * a ConstraintLayout. Callers either use an inflate overload or pass an existing root to bind.
 * Both paths end in bind, which looks up every required child by id and wraps the three counter
 * containers in ListItemStreamCounterBinding. Only then does it call the private constructor. The
 * object keeps no other state: every field is final and refers into the view tree under getRoot,
 * so the references stay meaningful only as long as that hierarchy does.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.l10n.LocalizedTextView;
import drug.vokrug.video.R;

public final class FragmentStreamingStatLayoutBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; bind stores the exact view it was given, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView buttonScoreIcon;

    /**
     * A nested binding rather than a view: the container's count, icon and title are reached
     * through this field. likesContainer and viewersContainer follow the same pattern.
     */
    @NonNull
    public final ListItemStreamCounterBinding coinsContainer;

    @NonNull
    public final ListItemStreamCounterBinding likesContainer;

    @NonNull
    public final TextView minWithdrawalInfo;

    @NonNull
    public final TextView score;

    /**
     * A ConstraintLayout helper view; bind still requires it by id exactly like the visible
     * widgets.
     */
    @NonNull
    public final Barrier scoreBarrier;

    /**
     * A ConstraintLayout Group applies its visibility to the views it references, so toggling it
     * shows or hides that whole set at once; withdrawalGroup works the same way.
     */
    @NonNull
    public final Group scoreGroup;

    @NonNull
    public final ImageView scoreIcon;

    @NonNull
    public final View scoreSeparator;

    @NonNull
    public final LocalizedTextView scoreTitle;

    @NonNull
    public final LocalizedTextView streamingIsOver;

    @NonNull
    public final ListItemStreamCounterBinding viewersContainer;

    @NonNull
    public final Button withdrawalExchangeButton;

    @NonNull
    public final Group withdrawalGroup;

    @NonNull
    public final Barrier withdrawalInfoBarrier;

    @NonNull
    public final TextView withdrawalScoreName;

    /**
     * Private, so instances come only from bind, which ensures every argument was found before any
     * field is set.
     */
    private FragmentStreamingStatLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView buttonScoreIcon, @NonNull ListItemStreamCounterBinding coinsContainer,
            @NonNull ListItemStreamCounterBinding likesContainer,
            @NonNull TextView minWithdrawalInfo, @NonNull TextView score,
            @NonNull Barrier scoreBarrier, @NonNull Group scoreGroup,
            @NonNull ImageView scoreIcon, @NonNull View scoreSeparator,
            @NonNull LocalizedTextView scoreTitle, @NonNull LocalizedTextView streamingIsOver,
            @NonNull ListItemStreamCounterBinding viewersContainer,
            @NonNull Button withdrawalExchangeButton, @NonNull Group withdrawalGroup,
            @NonNull Barrier withdrawalInfoBarrier, @NonNull TextView withdrawalScoreName) {
        this.rootView = rootView;
        this.buttonScoreIcon = buttonScoreIcon;
        this.coinsContainer = coinsContainer;
        this.likesContainer = likesContainer;
        this.minWithdrawalInfo = minWithdrawalInfo;
        this.score = score;
        this.scoreBarrier = scoreBarrier;
        this.scoreGroup = scoreGroup;
        this.scoreIcon = scoreIcon;
        this.scoreSeparator = scoreSeparator;
        this.scoreTitle = scoreTitle;
        this.streamingIsOver = streamingIsOver;
        this.viewersContainer = viewersContainer;
        this.withdrawalExchangeButton = withdrawalExchangeButton;
        this.withdrawalGroup = withdrawalGroup;
        this.withdrawalInfoBarrier = withdrawalInfoBarrier;
        this.withdrawalScoreName = withdrawalScoreName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the returned root is detached and its layout params are not
     * built against any container.
     */
    @NonNull
    public static FragmentStreamingStatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStreamingStatLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns this layout's own root rather than
        // the parent. The parent, when given, still supplies layout params, and attaching is done
        // by hand below.
        View root = inflater.inflate(R.layout.fragment_streaming_stat_layout, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStreamingStatLayoutBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the id of the first view that
        // was not found.
        int id;
        // Labeled block: every failed lookup breaks out to the error path below, and only a
        // complete set of views reaches the return statement.
        missingId: {
            id = R.id.button_score_icon;
            ImageView buttonScoreIcon = ViewBindings.findChildViewById(rootView, id);
            if (buttonScoreIcon == null) {
                break missingId;
            }

            id = R.id.coins_container;
            View coinsContainer = ViewBindings.findChildViewById(rootView, id);
            if (coinsContainer == null) {
                break missingId;
            }
            // Wrapped immediately after its lookup. A container missing its own count, icon or
            // title therefore fails here with ListItemStreamCounterBinding's exception, before the
            // later ids in this method are checked.
            ListItemStreamCounterBinding binding_coinsContainer = ListItemStreamCounterBinding.bind(coinsContainer);

            id = R.id.likes_container;
            View likesContainer = ViewBindings.findChildViewById(rootView, id);
            if (likesContainer == null) {
                break missingId;
            }
            ListItemStreamCounterBinding binding_likesContainer = ListItemStreamCounterBinding.bind(likesContainer);

            id = R.id.min_withdrawal_info;
            TextView minWithdrawalInfo = ViewBindings.findChildViewById(rootView, id);
            if (minWithdrawalInfo == null) {
                break missingId;
            }

            id = R.id.score;
            TextView score = ViewBindings.findChildViewById(rootView, id);
            if (score == null) {
                break missingId;
            }

            id = R.id.score_barrier;
            Barrier scoreBarrier = ViewBindings.findChildViewById(rootView, id);
            if (scoreBarrier == null) {
                break missingId;
            }

            id = R.id.score_group;
            Group scoreGroup = ViewBindings.findChildViewById(rootView, id);
            if (scoreGroup == null) {
                break missingId;
            }

            id = R.id.score_icon;
            ImageView scoreIcon = ViewBindings.findChildViewById(rootView, id);
            if (scoreIcon == null) {
                break missingId;
            }

            id = R.id.score_separator;
            View scoreSeparator = ViewBindings.findChildViewById(rootView, id);
            if (scoreSeparator == null) {
                break missingId;
            }

            id = R.id.score_title;
            LocalizedTextView scoreTitle = ViewBindings.findChildViewById(rootView, id);
            if (scoreTitle == null) {
                break missingId;
            }

            id = R.id.streaming_is_over;
            LocalizedTextView streamingIsOver = ViewBindings.findChildViewById(rootView, id);
            if (streamingIsOver == null) {
                break missingId;
            }

            id = R.id.viewers_container;
            View viewersContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewersContainer == null) {
                break missingId;
            }
            ListItemStreamCounterBinding binding_viewersContainer = ListItemStreamCounterBinding.bind(viewersContainer);

            id = R.id.withdrawal_exchange_button;
            Button withdrawalExchangeButton = ViewBindings.findChildViewById(rootView, id);
            if (withdrawalExchangeButton == null) {
                break missingId;
            }

            id = R.id.withdrawal_group;
            Group withdrawalGroup = ViewBindings.findChildViewById(rootView, id);
            if (withdrawalGroup == null) {
                break missingId;
            }

            id = R.id.withdrawal_info_barrier;
            Barrier withdrawalInfoBarrier = ViewBindings.findChildViewById(rootView, id);
            if (withdrawalInfoBarrier == null) {
                break missingId;
            }

            id = R.id.withdrawal_score_name;
            TextView withdrawalScoreName = ViewBindings.findChildViewById(rootView, id);
            if (withdrawalScoreName == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; any other root type throws
            // ClassCastException even when every child was found.
            return new FragmentStreamingStatLayoutBinding((ConstraintLayout) rootView, buttonScoreIcon,
                    binding_coinsContainer, binding_likesContainer, minWithdrawalInfo, score,
                    scoreBarrier, scoreGroup, scoreIcon, scoreSeparator, scoreTitle,
                    streamingIsOver, binding_viewersContainer, withdrawalExchangeButton,
                    withdrawalGroup, withdrawalInfoBarrier, withdrawalScoreName);
        }
        // Reached only through a break. Example: if the lookups from button_score_icon through
        // score succeed but score_barrier is absent, id still equals R.id.score_barrier, so the
        // message names that entry's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception carries the resource name, so the failure points at the missing id instead
        // of surfacing later as an unexplained null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
