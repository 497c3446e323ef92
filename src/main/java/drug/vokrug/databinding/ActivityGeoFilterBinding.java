/*
 * Binds activity_geo_filter. inflate builds the tree and hands the root to bind, which finds the
 * fragment container view and the app bar. It also wraps the toolbar_container view in a nested
 * DgvgToolbarViewBinding and stores all three beside the CoordinatorLayout root. Lookups run in a
 * fixed order, and the first missing one stops binding with a NullPointerException naming that
 * resource.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import drug.vokrug.R;
import drug.vokrug.uikit.databinding.DgvgToolbarViewBinding;

public final class ActivityGeoFilterBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final AppBarLayout toolbarArea;

    /**
     * Holds the wrapper produced by DgvgToolbarViewBinding.bind for the toolbar_container view,
     * not the raw view.
     */
    @NonNull
    public final DgvgToolbarViewBinding toolbarContainer;

    private ActivityGeoFilterBinding(@NonNull CoordinatorLayout rootView,
                                     @NonNull FragmentContainerView fragmentContainer,
                                     @NonNull AppBarLayout toolbarArea,
                                     @NonNull DgvgToolbarViewBinding toolbarContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.toolbarArea = toolbarArea;
        this.toolbarContainer = toolbarContainer;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGeoFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGeoFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflated with attach set to false so the root is never added twice. When attachToParent
        // is true, the addView below does the attaching, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_geo_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGeoFilterBinding bind(@NonNull View rootView) {
        int id;
        // Each id assignment comes before its lookup, so a break leaves id at the missing view.
        // For example, if toolbar_area is absent, id is R.id.toolbar_area and the message ends
        // with its resource name.
        missingId:
        {
            id = R.id.fragment_container;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }
            id = R.id.toolbar_area;
            AppBarLayout toolbarArea = ViewBindings.findChildViewById(rootView, id);
            if (toolbarArea == null) {
                break missingId;
            }
            id = R.id.toolbar_container;
            View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (toolbarContainer == null) {
                break missingId;
            }
            // Wrapped only after the raw view is confirmed present, so the nested bind always
            // receives a non-null view.
            DgvgToolbarViewBinding binding_toolbarContainer = DgvgToolbarViewBinding.bind(toolbarContainer);
            return new ActivityGeoFilterBinding((CoordinatorLayout) rootView, fragmentContainer, toolbarArea,
                    binding_toolbarContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
