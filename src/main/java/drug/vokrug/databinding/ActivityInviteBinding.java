/*
 * Binds activity_invite. After inflate builds the tree, bind finds the settings_fragment frame,
 * the app bar and the toolbar_container view. It wraps the last one in a DgvgToolbarViewBinding
 * and keeps all of them with the CoordinatorLayout root in final fields. The first ID not found,
 * in that order, ends binding with a NullPointerException carrying the resource name.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import drug.vokrug.R;
import drug.vokrug.uikit.databinding.DgvgToolbarViewBinding;

public final class ActivityInviteBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * A FrameLayout found by ID settings_fragment; it is a plain view container, not a fragment
     * object.
     */
    @NonNull
    public final FrameLayout settingsFragment;

    @NonNull
    public final AppBarLayout toolbarArea;

    @NonNull
    public final DgvgToolbarViewBinding toolbarContainer;

    private ActivityInviteBinding(@NonNull CoordinatorLayout rootView,
                                  @NonNull FrameLayout settingsFragment,
                                  @NonNull AppBarLayout toolbarArea,
                                  @NonNull DgvgToolbarViewBinding toolbarContainer) {
        this.rootView = rootView;
        this.settingsFragment = settingsFragment;
        this.toolbarArea = toolbarArea;
        this.toolbarContainer = toolbarContainer;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The parent only supplies layout parameters here. Attaching is left to addView so it
        // happens at most once, and attachToParent set to true with a null parent fails there.
        View root = inflater.inflate(R.layout.activity_invite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInviteBinding bind(@NonNull View rootView) {
        int id;
        // A break from this labelled block bypasses the return and lands on the error path, with
        // id naming the lookup that came back null.
        missingId:
        {
            id = R.id.settings_fragment;
            FrameLayout settingsFragment = ViewBindings.findChildViewById(rootView, id);
            if (settingsFragment == null) {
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
            DgvgToolbarViewBinding binding_toolbarContainer = DgvgToolbarViewBinding.bind(toolbarContainer);
            // Casting rootView needs the layout root to be a CoordinatorLayout. All three children
            // were checked non-null before this point.
            return new ActivityInviteBinding((CoordinatorLayout) rootView, settingsFragment, toolbarArea,
                    binding_toolbarContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
