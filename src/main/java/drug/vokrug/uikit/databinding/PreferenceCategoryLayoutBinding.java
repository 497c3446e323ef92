/*
 * Binds the preference category layout, whose root is itself the title TextView, so no child
 * lookup happens. inflate passes the inflated view to bind, and bind casts it once for both
 * getRoot() and title.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.uikit.R;

public final class PreferenceCategoryLayoutBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * The same TextView as rootView. Text set through title shows on the root.
     */
    @NonNull
    public final TextView title;

    private PreferenceCategoryLayoutBinding(@NonNull TextView rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static PreferenceCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreferenceCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.preference_category_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreferenceCategoryLayoutBinding bind(@NonNull View rootView) {
        // A null root gives a NullPointerException with the message "rootView" instead of failing
        // later at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException. There is no missing-id case in
        // this binding.
        TextView title = (TextView) rootView;

        return new PreferenceCategoryLayoutBinding((TextView) rootView, title);
    }
}
