/*
 * Wraps the view_tab_layout_item_point layout, which exposes only its ContentFrameLayout root and
 * no child views. inflate builds the tree and hands the root to bind. bind checks for null and
 * casts the root.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ContentFrameLayout;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.uikit.R;

public final class ViewTabLayoutItemPointBinding implements ViewBinding {
    @NonNull
    private final ContentFrameLayout rootView;

    /**
     * The only state is the root, so getRoot is the only way callers reach the view.
     */
    private ViewTabLayoutItemPointBinding(@NonNull ContentFrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ContentFrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewTabLayoutItemPointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTabLayoutItemPointBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent supplies layout params only. The root is attached separately when
        // asked, so bind receives the root itself rather than the parent.
        final View root = inflater.inflate(R.layout.view_tab_layout_item_point, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTabLayoutItemPointBinding bind(@NonNull View rootView) {
        // With no child lookups there is no missing-ID path, so this explicit check is the only
        // validation besides the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a ContentFrameLayout throws ClassCastException here.
        return new ViewTabLayoutItemPointBinding((ContentFrameLayout) rootView);
    }
}
