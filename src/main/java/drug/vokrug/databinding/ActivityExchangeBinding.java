/*
 * Binds the activity_exchange layout. inflate creates the view tree and passes its root to bind,
 * which finds the fragment container, toolbar and app bar by ID. These are stored with the
 * CoordinatorLayout root in an immutable holder. Lookups run in field order, and the first missing
 * ID ends binding with a NullPointerException that carries the resource name.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import drug.vokrug.R;

public final class ActivityExchangeBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppBarLayout toolbarArea;

    private ActivityExchangeBinding(@NonNull CoordinatorLayout rootView,
                                    @NonNull FrameLayout fragmentContainer, @NonNull Toolbar toolbar,
                                    @NonNull AppBarLayout toolbarArea) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
        this.toolbarArea = toolbarArea;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Passing parent with false gives the root layout parameters suited to that parent without
        // attaching it twice. The explicit addView attaches it when asked, so a null parent with
        // attachToParent set to true fails there.
        View root = inflater.inflate(R.layout.activity_exchange, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExchangeBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block through break skips the constructor and falls through to the error
        // path, with id still naming the view that was not found.
        missingId:
        {
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.toolbar_area;
            AppBarLayout toolbarArea = ViewBindings.findChildViewById(rootView, id);
            if (toolbarArea == null) {
                break missingId;
            }
            // The cast requires the layout root to be a CoordinatorLayout. Any other root type
            // fails here with a ClassCastException, after all three children were found.
            return new ActivityExchangeBinding((CoordinatorLayout) rootView, fragmentContainer, toolbar,
                    toolbarArea);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
