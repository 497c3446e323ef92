/*
 * Wraps the activity_games layout, whose root is itself the fragment container. bind therefore
 * does no child lookup; it only checks for null and casts.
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

public final class ActivityGamesBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;

    /**
     * Same object as rootView; both come from the single cast in bind.
     */
    @NonNull
    public final FragmentContainerView fragmentContainer;

    private ActivityGamesBinding(@NonNull FragmentContainerView rootView,
                                 @NonNull FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGamesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGamesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Layout parameters come from parent when one is given. Attaching is done by the explicit
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_games, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGamesBinding bind(@NonNull View rootView) {
        // Without this check, a null root would pass the cast without error and yield a binding
        // whose fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;
        return new ActivityGamesBinding((FragmentContainerView) rootView, fragmentContainer);
    }
}
