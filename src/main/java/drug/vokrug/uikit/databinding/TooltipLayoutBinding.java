/*
 * Binds the tooltip_layout layout, whose root is a ToolTipRootView holding a LinearLayout content
 * area, title and body TextViews, and an upward triangle image. inflate creates the tree and
 * passes it to bind. bind finds the four children in a fixed order and returns a binding holding
 * them with the root, or throws a NullPointerException naming the first ID it could not find.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.tooltip.ToolTipRootView;

public final class TooltipLayoutBinding implements ViewBinding {
    /**
     * Typed as ToolTipRootView, so callers get that type from getRoot() without casting.
     */
    @NonNull
    private final ToolTipRootView rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatImageView triangleUp;

    private TooltipLayoutBinding(@NonNull ToolTipRootView rootView,
            @NonNull LinearLayout contentLayout, @NonNull TextView text,
            @NonNull TextView titleText, @NonNull AppCompatImageView triangleUp) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.text = text;
        this.titleText = titleText;
        this.triangleUp = triangleUp;
    }

    @Override
    @NonNull
    public ToolTipRootView getRoot() {
        return rootView;
    }

    @NonNull
    public static TooltipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TooltipLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used to create the root's layout params; the view is attached below only on
        // request, which then requires parent to be non-null.
        View root = inflater.inflate(R.layout.tooltip_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TooltipLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID of the current lookup, so leaving the block by break reports
        // exactly the view that failed.
        missingId: {
            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.triangle_up;
            AppCompatImageView triangleUp = ViewBindings.findChildViewById(rootView, id);
            if (triangleUp == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ToolTipRootView, even
            // when all four children were found.
            return new TooltipLayoutBinding((ToolTipRootView) rootView, contentLayout, text,
                    titleText, triangleUp);
        }
        // getResourceName turns the integer ID into a readable name of the form package:id/entry
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
