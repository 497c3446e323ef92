/*
 * Binds the stream_close_bs_layout layout, whose root is a ScrollView, and exposes its button,
 * texts, timer, image and three ConstraintLayout containers as final fields. Callers go through
 * one of the two inflate overloads or pass an existing root to bind directly. Either way, bind
 * performs up to ten id lookups in a fixed order and constructs the wrapper only if every one
 * succeeds. On the first failed lookup it throws a NullPointerException carrying the resource name
 * of that id, so a layout that lacks one of these views fails when bound rather than at a later
 * field access.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import drug.vokrug.uikit.l10n.LocalizedTextView;
import drug.vokrug.uikit.widget.timer.TimerView;
import drug.vokrug.video.R;

public final class StreamCloseBsLayoutBinding implements ViewBinding {
    /**
     * Root returned by getRoot; it is the same view passed to bind, cast to ScrollView.
     */
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final MaterialButton btnFinishStream;
    @NonNull
    public final MaterialTextView caption;
    @NonNull
    public final ImageView close;
    @NonNull
    public final ConstraintLayout infoContainer;
    @NonNull
    public final LocalizedTextView streamTimeLabel;
    @NonNull
    public final ConstraintLayout streamTimeStat;
    @NonNull
    public final TimerView timer;
    @NonNull
    public final TextView viewersAmount;
    @NonNull
    public final LocalizedTextView viewersLabel;
    @NonNull
    public final ConstraintLayout viewersStat;

    private StreamCloseBsLayoutBinding(@NonNull ScrollView rootView,
                                       @NonNull MaterialButton btnFinishStream, @NonNull MaterialTextView caption,
                                       @NonNull ImageView close, @NonNull ConstraintLayout infoContainer,
                                       @NonNull LocalizedTextView streamTimeLabel, @NonNull ConstraintLayout streamTimeStat,
                                       @NonNull TimerView timer, @NonNull TextView viewersAmount,
                                       @NonNull LocalizedTextView viewersLabel, @NonNull ConstraintLayout viewersStat) {
        this.rootView = rootView;
        this.btnFinishStream = btnFinishStream;
        this.caption = caption;
        this.close = close;
        this.infoContainer = infoContainer;
        this.streamTimeLabel = streamTimeLabel;
        this.streamTimeStat = streamTimeStat;
        this.timer = timer;
        this.viewersAmount = viewersAmount;
        this.viewersLabel = viewersLabel;
        this.viewersStat = viewersStat;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static StreamCloseBsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StreamCloseBsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent build layout params without
        // attaching. The explicit addView then attaches the root when asked, and in that case it
        // needs parent to be non-null.
        View root = inflater.inflate(R.layout.stream_close_bs_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StreamCloseBsLayoutBinding bind(@NonNull View rootView) {
        // Set before each lookup so the code after the block can name the id that failed.
        int id;
        missingId:
        {
            // Lookups run from btn_finish_stream to viewers_stat. With timer and viewers_label
            // both absent, the block exits at timer and the message names only timer.
            id = R.id.btn_finish_stream;
            MaterialButton btnFinishStream = ViewBindings.findChildViewById(rootView, id);
            if (btnFinishStream == null) {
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

            id = R.id.info_container;
            ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
            if (infoContainer == null) {
                break missingId;
            }

            id = R.id.stream_time_label;
            LocalizedTextView streamTimeLabel = ViewBindings.findChildViewById(rootView, id);
            if (streamTimeLabel == null) {
                break missingId;
            }

            id = R.id.stream_time_stat;
            ConstraintLayout streamTimeStat = ViewBindings.findChildViewById(rootView, id);
            if (streamTimeStat == null) {
                break missingId;
            }

            id = R.id.timer;
            TimerView timer = ViewBindings.findChildViewById(rootView, id);
            if (timer == null) {
                break missingId;
            }

            id = R.id.viewers_amount;
            TextView viewersAmount = ViewBindings.findChildViewById(rootView, id);
            if (viewersAmount == null) {
                break missingId;
            }

            id = R.id.viewers_label;
            LocalizedTextView viewersLabel = ViewBindings.findChildViewById(rootView, id);
            if (viewersLabel == null) {
                break missingId;
            }

            id = R.id.viewers_stat;
            ConstraintLayout viewersStat = ViewBindings.findChildViewById(rootView, id);
            if (viewersStat == null) {
                break missingId;
            }

            // Reached only when all ten lookups found their views; a root that is not a ScrollView
            // fails this cast with ClassCastException.
            return new StreamCloseBsLayoutBinding((ScrollView) rootView, btnFinishStream, caption, close,
                    infoContainer, streamTimeLabel, streamTimeStat, timer, viewersAmount, viewersLabel,
                    viewersStat);
        }
        // getResourceName yields the full package:type/entry name, which is appended to the fixed
        // message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
