/*
 * Wraps the main_tabs layout, whose root is a LinearLayout, so callers get that root as a typed
 * field. Both inflate overloads build the view tree and pass its root to bind, which checks for
 * null and casts it. No child lookups happen, because the only view exposed is the root itself.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class MainTabsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout tabsContainer;

    @NonNull
    public static MainTabsBinding bind(@NonNull View view) {
        // A null view fails at once with a NullPointerException whose message is rootView.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        LinearLayout linearLayout = (LinearLayout) view;
        // The same LinearLayout fills both rootView and tabsContainer, so getRoot() and
        // tabsContainer are one object.
        return new MainTabsBinding(linearLayout, linearLayout);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MainTabsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MainTabsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.main_tabs, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    private MainTabsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tabsContainer) {
        this.rootView = rootView;
        this.tabsContainer = tabsContainer;
    }
}
