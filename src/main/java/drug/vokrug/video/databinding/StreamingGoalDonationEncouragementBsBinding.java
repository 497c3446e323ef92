/*
 * View binding for the goal donation encouragement layout: a ScrollView root plus two buttons, an
 * icon and two text views held as final fields. Both inflate overloads end in bind. bind looks up
 * each child by id in a fixed order and throws NullPointerException naming the first id it cannot
 * find.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import drug.vokrug.video.R;

public final class StreamingGoalDonationEncouragementBsBinding implements ViewBinding {

    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final MaterialButton btnClose;

    @NonNull
    public final MaterialButton btnOpenStream;

    @NonNull
    public final AppCompatImageView iconLocation;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView titleText;

    private StreamingGoalDonationEncouragementBsBinding(@NonNull ScrollView rootView,
            @NonNull MaterialButton btnClose,
            @NonNull MaterialButton btnOpenStream,
            @NonNull AppCompatImageView iconLocation, @NonNull TextView infoText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnOpenStream = btnOpenStream;
        this.iconLocation = iconLocation;
        this.infoText = infoText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static StreamingGoalDonationEncouragementBsBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StreamingGoalDonationEncouragementBsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent so its layout params apply, then attached by addView only
        // when asked. A null parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.streaming_goal_donation_encouragement_bs, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order, so if both buttons are missing the error names btn_close and
     * btn_open_stream is never checked.
     */
    @NonNull
    public static StreamingGoalDonationEncouragementBsBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.btn_close;
            MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_open_stream;
            MaterialButton btnOpenStream = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenStream == null) {
                break missingId;
            }

            id = R.id.icon_location;
            AppCompatImageView iconLocation = ViewBindings.findChildViewById(rootView, id);
            if (iconLocation == null) {
                break missingId;
            }

            id = R.id.info_text;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root must be a ScrollView, or this cast throws ClassCastException after all the
            // lookups have succeeded.
            return new StreamingGoalDonationEncouragementBsBinding((ScrollView) rootView, btnClose,
                    btnOpenStream, iconLocation, infoText, titleText);
        }
        // Only reached through a break, with id holding the failed lookup's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
