/*
 * Gives typed access to the billing screen's views. Both inflate overloads load the
 * fragment_billing layout and pass its root to bind. bind looks up five views by id under that
 * root and hands them, with the root cast to FrameLayout, to the private constructor. Binding
 * fails with a NullPointerException naming the first absent id, so the layout must keep these ids
 * and view types.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import drug.vokrug.R;
import drug.vokrug.uikit.widget.FlexibleTabLayout;

public final class FragmentBillingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout billingTabs;

    @NonNull
    public final View divider;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final AppCompatImageView shadow;

    @NonNull
    public final FlexibleTabLayout tabsLayout;

    private FragmentBillingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout billingTabs,
            @NonNull View divider, @NonNull ViewPager pager, @NonNull AppCompatImageView shadow,
            @NonNull FlexibleTabLayout tabsLayout) {
        this.rootView = rootView;
        this.billingTabs = billingTabs;
        this.divider = divider;
        this.pager = pager;
        this.shadow = shadow;
        this.tabsLayout = tabsLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBillingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBillingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attachToParent is true. The parent only supplies layout params
        // here, and addView below attaches the view, so bind receives the layout's own root rather
        // than the parent. If attachToParent is true, parent must be non-null because addView is
        // called on it.
        View root = inflater.inflate(R.layout.fragment_billing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBillingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.billing_tabs;
            // findChildViewById searches the children of rootView and their subtrees, not rootView
            // itself, and returns null when no view has the id. A view of another class under this
            // id fails at assignment with ClassCastException.
            FrameLayout billingTabs = ViewBindings.findChildViewById(rootView, id);
            if (billingTabs == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.shadow;
            AppCompatImageView shadow = ViewBindings.findChildViewById(rootView, id);
            if (shadow == null) {
                break missingId;
            }

            id = R.id.tabs_layout;
            FlexibleTabLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabsLayout == null) {
                break missingId;
            }

            // This line is reached only when all five lookups succeed, and the cast requires the
            // layout root to be a FrameLayout.
            return new FragmentBillingBinding((FrameLayout) rootView, billingTabs, divider, pager,
                    shadow, tabsLayout);
        }
        // id still holds the lookup that failed. For example, if only pager is absent, the message
        // names the pager id in package:id/pager form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
