/*
 * Binds the views of the manage_streaming_goal_bs layout, whose root is a ScrollView, and exposes
 * them as typed fields: two MaterialButtons, a caption, a close icon, an info container and the
 * earned and remains blocks. An inflate overload inflates the layout, adds it to a parent if
 * asked, and hands the root to bind. bind looks up twenty-one children and builds the object only
 * when all of them are present. The earned and remains blocks mirror each other, each with a stat
 * container, a title container and icon, a body container, a label, diamonds and rubles amount
 * texts and a diamonds icon.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import drug.vokrug.video.R;

public final class ManageStreamingGoalBsBinding implements ViewBinding {
    /**
     * Here the root is a ScrollView, not a ConstraintLayout, so getRoot returns a ScrollView and
     * bind casts to that type.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final MaterialButton btnRemoveGoal;

    @NonNull
    public final MaterialButton btnStartStreaming;

    @NonNull
    public final MaterialTextView caption;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ConstraintLayout earnedBodyContainer;

    @NonNull
    public final TextView earnedDiamondsAmount;

    @NonNull
    public final AppCompatImageView earnedDiamondsIcon;

    @NonNull
    public final TextView earnedLabel;

    @NonNull
    public final TextView earnedRublesAmount;

    @NonNull
    public final ConstraintLayout earnedStat;

    @NonNull
    public final ConstraintLayout earnedTitleContainer;

    @NonNull
    public final AppCompatImageView earnedTitleIcon;

    @NonNull
    public final ConstraintLayout infoContainer;

    @NonNull
    public final ConstraintLayout remainsBodyContainer;

    @NonNull
    public final TextView remainsDiamondsAmount;

    @NonNull
    public final AppCompatImageView remainsDiamondsIcon;

    @NonNull
    public final TextView remainsLabel;

    @NonNull
    public final TextView remainsRublesAmount;

    @NonNull
    public final ConstraintLayout remainsStat;

    @NonNull
    public final ConstraintLayout remainsTitleContainer;

    @NonNull
    public final AppCompatImageView remainsTitleIcon;

    /**
     * Parameter order must match the return statement in bind. Swapping two arguments of the same
     * type, such as the two MaterialButtons or two amount TextViews, would still compile but would
     * bind the wrong views, so keep both lists in step when editing.
     */
    private ManageStreamingGoalBsBinding(@NonNull ScrollView rootView,
            @NonNull MaterialButton btnRemoveGoal, @NonNull MaterialButton btnStartStreaming,
            @NonNull MaterialTextView caption, @NonNull ImageView close,
            @NonNull ConstraintLayout earnedBodyContainer,
            @NonNull TextView earnedDiamondsAmount,
            @NonNull AppCompatImageView earnedDiamondsIcon, @NonNull TextView earnedLabel,
            @NonNull TextView earnedRublesAmount, @NonNull ConstraintLayout earnedStat,
            @NonNull ConstraintLayout earnedTitleContainer,
            @NonNull AppCompatImageView earnedTitleIcon, @NonNull ConstraintLayout infoContainer,
            @NonNull ConstraintLayout remainsBodyContainer,
            @NonNull TextView remainsDiamondsAmount,
            @NonNull AppCompatImageView remainsDiamondsIcon, @NonNull TextView remainsLabel,
            @NonNull TextView remainsRublesAmount, @NonNull ConstraintLayout remainsStat,
            @NonNull ConstraintLayout remainsTitleContainer,
            @NonNull AppCompatImageView remainsTitleIcon) {
        this.rootView = rootView;
        this.btnRemoveGoal = btnRemoveGoal;
        this.btnStartStreaming = btnStartStreaming;
        this.caption = caption;
        this.close = close;
        this.earnedBodyContainer = earnedBodyContainer;
        this.earnedDiamondsAmount = earnedDiamondsAmount;
        this.earnedDiamondsIcon = earnedDiamondsIcon;
        this.earnedLabel = earnedLabel;
        this.earnedRublesAmount = earnedRublesAmount;
        this.earnedStat = earnedStat;
        this.earnedTitleContainer = earnedTitleContainer;
        this.earnedTitleIcon = earnedTitleIcon;
        this.infoContainer = infoContainer;
        this.remainsBodyContainer = remainsBodyContainer;
        this.remainsDiamondsAmount = remainsDiamondsAmount;
        this.remainsDiamondsIcon = remainsDiamondsIcon;
        this.remainsLabel = remainsLabel;
        this.remainsRublesAmount = remainsRublesAmount;
        this.remainsStat = remainsStat;
        this.remainsTitleContainer = remainsTitleContainer;
        this.remainsTitleIcon = remainsTitleIcon;
    }

    /**
     * Returns the ScrollView passed to bind; every field below lives somewhere inside this one
     * view.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the sheet comes back detached and its root has no container-derived
     * layout params.
     */
    @NonNull
    public static ManageStreamingGoalBsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ManageStreamingGoalBsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the ScrollView itself; the parent, if
        // any, only shapes layout params until the addView below.
        View root = inflater.inflate(R.layout.manage_streaming_goal_bs, parent, false);
        // Passing attachToParent as true with a null parent fails at addView, so supply a parent
        // whenever attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ManageStreamingGoalBsBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup so the error path can name whichever view broke out
        // of the block first.
        int id;
        // The twenty-one lookups run in a fixed order, and each null breaks out at once, so
        // nothing after the first missing view is checked.
        missingId: {
            id = R.id.btn_remove_goal;
            MaterialButton btnRemoveGoal = ViewBindings.findChildViewById(rootView, id);
            if (btnRemoveGoal == null) {
                break missingId;
            }

            id = R.id.btn_start_streaming;
            MaterialButton btnStartStreaming = ViewBindings.findChildViewById(rootView, id);
            if (btnStartStreaming == null) {
                break missingId;
            }

            id = R.id.caption;
            MaterialTextView caption = ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            // Containers are looked up by id like leaf views and kept as plain ConstraintLayouts,
            // not nested bindings. ViewBindings searches the whole tree under rootView, so the
            // earned and remains children inside these containers are found directly from the
            // root.
            id = R.id.earned_body_container;
            ConstraintLayout earnedBodyContainer = ViewBindings.findChildViewById(rootView, id);
            if (earnedBodyContainer == null) {
                break missingId;
            }

            id = R.id.earned_diamonds_amount;
            TextView earnedDiamondsAmount = ViewBindings.findChildViewById(rootView, id);
            if (earnedDiamondsAmount == null) {
                break missingId;
            }

            id = R.id.earned_diamonds_icon;
            AppCompatImageView earnedDiamondsIcon = ViewBindings.findChildViewById(rootView, id);
            if (earnedDiamondsIcon == null) {
                break missingId;
            }

            id = R.id.earned_label;
            TextView earnedLabel = ViewBindings.findChildViewById(rootView, id);
            if (earnedLabel == null) {
                break missingId;
            }

            id = R.id.earned_rubles_amount;
            TextView earnedRublesAmount = ViewBindings.findChildViewById(rootView, id);
            if (earnedRublesAmount == null) {
                break missingId;
            }

            id = R.id.earned_stat;
            ConstraintLayout earnedStat = ViewBindings.findChildViewById(rootView, id);
            if (earnedStat == null) {
                break missingId;
            }

            id = R.id.earned_title_container;
            ConstraintLayout earnedTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (earnedTitleContainer == null) {
                break missingId;
            }

            id = R.id.earned_title_icon;
            AppCompatImageView earnedTitleIcon = ViewBindings.findChildViewById(rootView, id);
            if (earnedTitleIcon == null) {
                break missingId;
            }

            id = R.id.info_container;
            ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
            if (infoContainer == null) {
                break missingId;
            }

            id = R.id.remains_body_container;
            ConstraintLayout remainsBodyContainer = ViewBindings.findChildViewById(rootView, id);
            if (remainsBodyContainer == null) {
                break missingId;
            }

            id = R.id.remains_diamonds_amount;
            TextView remainsDiamondsAmount = ViewBindings.findChildViewById(rootView, id);
            if (remainsDiamondsAmount == null) {
                break missingId;
            }

            id = R.id.remains_diamonds_icon;
            AppCompatImageView remainsDiamondsIcon = ViewBindings.findChildViewById(rootView, id);
            if (remainsDiamondsIcon == null) {
                break missingId;
            }

            id = R.id.remains_label;
            TextView remainsLabel = ViewBindings.findChildViewById(rootView, id);
            if (remainsLabel == null) {
                break missingId;
            }

            id = R.id.remains_rubles_amount;
            TextView remainsRublesAmount = ViewBindings.findChildViewById(rootView, id);
            if (remainsRublesAmount == null) {
                break missingId;
            }

            id = R.id.remains_stat;
            ConstraintLayout remainsStat = ViewBindings.findChildViewById(rootView, id);
            if (remainsStat == null) {
                break missingId;
            }

            id = R.id.remains_title_container;
            ConstraintLayout remainsTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (remainsTitleContainer == null) {
                break missingId;
            }

            id = R.id.remains_title_icon;
            AppCompatImageView remainsTitleIcon = ViewBindings.findChildViewById(rootView, id);
            if (remainsTitleIcon == null) {
                break missingId;
            }

            // Arguments follow the constructor's order. The ScrollView cast throws
            // ClassCastException if the layout root has any other type.
            return new ManageStreamingGoalBsBinding((ScrollView) rootView, btnRemoveGoal,
                    btnStartStreaming, caption, close, earnedBodyContainer, earnedDiamondsAmount,
                    earnedDiamondsIcon, earnedLabel, earnedRublesAmount, earnedStat,
                    earnedTitleContainer, earnedTitleIcon, infoContainer, remainsBodyContainer,
                    remainsDiamondsAmount, remainsDiamondsIcon, remainsLabel, remainsRublesAmount,
                    remainsStat, remainsTitleContainer, remainsTitleIcon);
        }
        // Example: a layout that has every view up to earned_label but lacks earned_rubles_amount
        // leaves id at R.id.earned_rubles_amount. The thrown message is then the fixed prefix
        // followed by that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and of both inflate overloads
        // get either a binding with every field set or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
