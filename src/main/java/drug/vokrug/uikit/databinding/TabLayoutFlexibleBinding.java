/*
 * Binds the tab_layout_flexible layout, a FrameLayout root wrapping one FlexibleTabLayout with ID
 * tabs. inflate creates the tree and hands it to bind. bind finds the tab layout, or fails with a
 * NullPointerException naming the ID when it is absent.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.widget.FlexibleTabLayout;

public final class TabLayoutFlexibleBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FlexibleTabLayout tabs;

    private TabLayoutFlexibleBinding(@NonNull FrameLayout rootView,
            @NonNull FlexibleTabLayout tabs) {
        this.rootView = rootView;
        this.tabs = tabs;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabLayoutFlexibleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabLayoutFlexibleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching; the add below runs only when attachToParent
        // is true, and it then needs a non-null parent.
        View root = inflater.inflate(R.layout.tab_layout_flexible, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabLayoutFlexibleBinding bind(@NonNull View rootView) {
        int id = R.id.tabs;
        // With a single required child, the check is written inline instead of using a labeled
        // block as a shared failure exit.
        FlexibleTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
        if (tabs == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast without a lookup; a root that is not a FrameLayout throws
        // ClassCastException.
        return new TabLayoutFlexibleBinding((FrameLayout) rootView, tabs);
    }
}
