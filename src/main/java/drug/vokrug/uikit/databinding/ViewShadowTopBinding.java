/*
 * Wraps the view_shadow_top layout, whose root is itself the shadow background view. No child
 * lookup takes place: bind only rejects a null root and stores the same view in both fields.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.uikit.R;

public final class ViewShadowTopBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Refers to the same object as rootView, because bind assigns the root to both fields.
     */
    @NonNull
    public final View viewShadowTopBg;

    private ViewShadowTopBinding(@NonNull View rootView, @NonNull View viewShadowTopBg) {
        this.rootView = rootView;
        this.viewShadowTopBg = viewShadowTopBg;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewShadowTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewShadowTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.view_shadow_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewShadowTopBinding bind(@NonNull View rootView) {
        // This explicit check turns a null root into a NullPointerException with the message
        // rootView. There is no missing-ID path, because nothing is searched.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root is used as-is, with no cast, so any View type is accepted.
        final View viewShadowTopBg = rootView;
        return new ViewShadowTopBinding(rootView, viewShadowTopBg);
    }
}
