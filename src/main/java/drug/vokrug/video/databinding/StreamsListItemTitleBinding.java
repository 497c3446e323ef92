/*
 * View binding for the stream list item title layout: a ConstraintLayout root with two image
 * views, a localized label and a LinearLayout held as final fields. Both inflate overloads end in
 * bind. bind looks each child up by id in a fixed order and throws NullPointerException naming the
 * first id it cannot find.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.l10n.LocalizedTextView;
import drug.vokrug.video.R;

public final class StreamsListItemTitleBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView streamCircle;

    @NonNull
    public final AppCompatImageView streamGoalBadge;

    @NonNull
    public final LocalizedTextView streamLabel;

    @NonNull
    public final LinearLayout streamStateNotificator;

    private StreamsListItemTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView streamCircle,
            @NonNull AppCompatImageView streamGoalBadge,
            @NonNull LocalizedTextView streamLabel,
            @NonNull LinearLayout streamStateNotificator) {
        this.rootView = rootView;
        this.streamCircle = streamCircle;
        this.streamGoalBadge = streamGoalBadge;
        this.streamLabel = streamLabel;
        this.streamStateNotificator = streamStateNotificator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StreamsListItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StreamsListItemTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent so its layout params apply, but attached by addView only
        // when attachToParent is true. A null parent in that case throws NullPointerException.
        View root = inflater.inflate(R.layout.streams_list_item_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups follow field order, so with stream_label and stream_state_notificator both missing
     * the error names stream_label. A view with a matching id but the wrong type fails at the
     * assignment with ClassCastException rather than with this message.
     */
    @NonNull
    public static StreamsListItemTitleBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.stream_circle;
            AppCompatImageView streamCircle = ViewBindings.findChildViewById(rootView, id);
            if (streamCircle == null) {
                break missingId;
            }

            id = R.id.stream_goal_badge;
            AppCompatImageView streamGoalBadge = ViewBindings.findChildViewById(rootView, id);
            if (streamGoalBadge == null) {
                break missingId;
            }

            id = R.id.stream_label;
            LocalizedTextView streamLabel = ViewBindings.findChildViewById(rootView, id);
            if (streamLabel == null) {
                break missingId;
            }

            id = R.id.stream_state_notificator;
            LinearLayout streamStateNotificator = ViewBindings.findChildViewById(rootView, id);
            if (streamStateNotificator == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast; every child has already been
            // found by this point.
            return new StreamsListItemTitleBinding((ConstraintLayout) rootView, streamCircle,
                    streamGoalBadge, streamLabel, streamStateNotificator);
        }
        // id holds the id whose lookup failed, turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
