/*
 * Binds a preference row made of an icon inside an icon frame, a title, a summary and a widget
 * frame. The icon, title, summary and widget frame use platform ids from android.R.id, while the
 * icon frame uses this module's own id. inflate yields the LinearLayout tree and bind resolves all
 * five children. The first one absent aborts binding with a NullPointerException naming it.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

public final class PreferenceLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    /**
     * Looked up by the module's R.id.icon_frame. Every other child comes from android.R.id.
     */
    @NonNull
    public final FrameLayout iconFrame;

    @NonNull
    public final TextView summary;

    @NonNull
    public final TextView title;

    /**
     * A LinearLayout found under android.R.id.widget_frame. bind fails if that id resolves to no
     * view.
     */
    @NonNull
    public final LinearLayout widgetFrame;

    private PreferenceLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
            @NonNull FrameLayout iconFrame, @NonNull TextView summary, @NonNull TextView title,
            @NonNull LinearLayout widgetFrame) {
        this.rootView = rootView;
        this.icon = icon;
        this.iconFrame = iconFrame;
        this.summary = summary;
        this.title = title;
        this.widgetFrame = widgetFrame;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PreferenceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreferenceLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.preference_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Every inflate path reaches bind, so a layout missing any of the five ids fails at
        // inflation time rather than at first use.
        return bind(root);
    }

    @NonNull
    public static PreferenceLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // The lookup order is icon, icon_frame, summary, title, widget_frame. If title and
        // widget_frame are both absent, id is android.R.id.title at the break, and the message
        // names title.
        missingId: {
            // The platform id makes getResourceName report the "android" package for this view if
            // it is missing.
            id = android.R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.icon_frame;
            FrameLayout iconFrame = ViewBindings.findChildViewById(rootView, id);
            if (iconFrame == null) {
                break missingId;
            }

            id = android.R.id.summary;
            TextView summary = ViewBindings.findChildViewById(rootView, id);
            if (summary == null) {
                break missingId;
            }

            id = android.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = android.R.id.widget_frame;
            LinearLayout widgetFrame = ViewBindings.findChildViewById(rootView, id);
            if (widgetFrame == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after all
            // lookups succeed.
            return new PreferenceLayoutBinding((LinearLayout) rootView, icon, iconFrame, summary,
                    title, widgetFrame);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
