/*
 * Binds the material_tab_tem layout, a FrameLayout root holding one WrapWidthTextView title. Both
 * inflate overloads inflate that layout and call bind. bind finds the title by id and fails with a
 * NullPointerException naming the id if it is absent.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.widget.wrapcontenttextview.WrapWidthTextView;

public final class MaterialTabTemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final WrapWidthTextView tabTitle;

    @NonNull
    public static MaterialTabTemBinding bind(@NonNull View view) {
        int i = R.id.tab_title;
        // The lookup searches the children under view by id; a view with that id but a different
        // class makes this cast throw ClassCastException.
        WrapWidthTextView wrapWidthTextView = (WrapWidthTextView) ViewBindings.findChildViewById(view, i);
        if (wrapWidthTextView != null) {
            // The root itself is cast to FrameLayout, so bind must be given the layout's root, not
            // one of its children.
            return new MaterialTabTemBinding((FrameLayout) view, wrapWidthTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MaterialTabTemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MaterialTabTemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup may be null only while attachToParent is false, as in the one-argument
        // overload.
        View view = layoutInflater.inflate(R.layout.material_tab_tem, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    private MaterialTabTemBinding(@NonNull FrameLayout frameLayout, @NonNull WrapWidthTextView wrapWidthTextView) {
        this.rootView = frameLayout;
        this.tabTitle = wrapWidthTextView;
    }
}
