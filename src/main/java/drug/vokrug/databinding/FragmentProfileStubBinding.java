/*
 * Wraps the inflated fragment_profile_stub layout in a typed holder; the layout's root is a single
 * ImageView. Both inflate overloads end in bind, which only casts the given view and stores it,
 * since there are no child views to look up.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class FragmentProfileStubBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    private FragmentProfileStubBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileStubBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException naming rootView, before the cast
        // runs. A root that is not an ImageView fails at the cast with a ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmentProfileStubBinding((ImageView) rootView);
    }

    @NonNull
    public static FragmentProfileStubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileStubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_profile_stub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
