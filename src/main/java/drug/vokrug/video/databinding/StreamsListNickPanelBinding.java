/*
 * View binding for the stream list nick panel: a LinearLayout root plus two text views. The
 * gradient field is the root itself, so only the two text views are looked up by id. bind checks
 * them in order and throws NullPointerException naming the first one that is missing.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.video.R;

public final class StreamsListNickPanelBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView, set from the root in bind rather than found by id.
     */
    @NonNull
    public final LinearLayout gradient;

    @NonNull
    public final TextView nick;

    @NonNull
    public final TextView sexAge;

    private StreamsListNickPanelBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout gradient, @NonNull TextView nick, @NonNull TextView sexAge) {
        this.rootView = rootView;
        this.gradient = gradient;
        this.nick = nick;
        this.sexAge = sexAge;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StreamsListNickPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StreamsListNickPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with the parent only for layout params; addView attaches it when asked, which
        // fails with NullPointerException if the parent is null.
        View root = inflater.inflate(R.layout.streams_list_nick_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StreamsListNickPanelBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // Taken from the root with no id lookup, because findChildViewById never matches the
            // root view itself; a root of another type throws ClassCastException here.
            LinearLayout gradient = (LinearLayout) rootView;

            id = R.id.nick;
            TextView nick = ViewBindings.findChildViewById(rootView, id);
            if (nick == null) {
                break missingId;
            }

            id = R.id.sex_age;
            // Checked only after nick was found, so a layout lacking both views reports nick.
            TextView sexAge = ViewBindings.findChildViewById(rootView, id);
            if (sexAge == null) {
                break missingId;
            }

            // The same root object is passed as both rootView and gradient.
            return new StreamsListNickPanelBinding((LinearLayout) rootView, gradient, nick, sexAge);
        }
        // id holds the id of the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
