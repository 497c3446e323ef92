/*
 * Wraps the activity_launcher layout, whose root is a FragmentContainerView, and exposes it both
 * through getRoot and the public root field. No child view is looked up.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class ActivityLauncherBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;

    /**
     * Refers to the same view as rootView, so the root field and getRoot() return one object.
     */
    @NonNull
    public final FragmentContainerView root;

    private ActivityLauncherBinding(@NonNull FragmentContainerView rootView,
                                    @NonNull FragmentContainerView root) {
        this.rootView = rootView;
        this.root = root;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The parent provides layout parameters only. addView attaches the root when asked, and
        // then parent must be non-null.
        View root = inflater.inflate(R.layout.activity_launcher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLauncherBinding bind(@NonNull View rootView) {
        // A null root would otherwise pass the cast and give a binding with null fields; this
        // check makes the failure immediate and names the argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        FragmentContainerView root = (FragmentContainerView) rootView;
        return new ActivityLauncherBinding((FragmentContainerView) rootView, root);
    }
}
