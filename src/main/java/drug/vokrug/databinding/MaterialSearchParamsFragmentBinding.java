/*
 * Binds the material_search_params_fragment layout: a ConstraintLayout root with a divider, a
 * ViewPager, a shadow image and an included tab bar. bind checks the four ids in the order
 * divider, pager, shadow, tab_bar. It stops at the first one that is absent and throws a
 * NullPointerException naming it. The tab bar is not exposed as a raw view: its root is passed to
 * TabLayoutFlexibleBinding.bind, so the field is a nested binding and callers reach its children
 * through it.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import drug.vokrug.R;
import drug.vokrug.uikit.databinding.TabLayoutFlexibleBinding;

public final class MaterialSearchParamsFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final AppCompatImageView shadow;

    @NonNull
    public final TabLayoutFlexibleBinding tabBar;

    @NonNull
    public static MaterialSearchParamsFragmentBinding bind(@NonNull View view) {
        int missingId = R.id.divider;
        // The divider is kept as a plain View with no cast, so any view type under this id is
        // accepted.
        View dividerView = ViewBindings.findChildViewById(view, missingId);
        if (dividerView != null) {
            int pagerId = R.id.pager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, pagerId);
            if (viewPager != null) {
                int shadowId = R.id.shadow;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, shadowId);
                if (appCompatImageView != null) {
                    int tabBarId = R.id.tab_bar;
                    View tabBarView = ViewBindings.findChildViewById(view, tabBarId);
                    if (tabBarView != null) {
                        // TabLayoutFlexibleBinding.bind runs only after all four lookups succeed.
                        // Anything it throws is not caught here and passes out of this bind.
                        return new MaterialSearchParamsFragmentBinding((ConstraintLayout) view, dividerView, viewPager, appCompatImageView, TabLayoutFlexibleBinding.bind(tabBarView));
                    }
                    missingId = tabBarId;
                } else {
                    missingId = shadowId;
                }
            } else {
                missingId = pagerId;
            }
        }
        // getResourceName turns the numeric id into its full resource name. For example, when the
        // shadow lookup is the first to fail, the message ends with id/shadow.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MaterialSearchParamsFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MaterialSearchParamsFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated against viewGroup without attaching, so bind receives the
        // layout's own root. When attachToParent is true, viewGroup must be non-null for addView.
        View view = layoutInflater.inflate(R.layout.material_search_params_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    private MaterialSearchParamsFragmentBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull ViewPager viewPager, @NonNull AppCompatImageView appCompatImageView, @NonNull TabLayoutFlexibleBinding tabLayoutFlexibleBinding) {
        this.rootView = constraintLayout;
        this.divider = view;
        this.pager = viewPager;
        this.shadow = appCompatImageView;
        this.tabBar = tabLayoutFlexibleBinding;
    }
}
