/*
 * Binds the navigator_menu layout: a ConstraintLayout root holding a banner (icon, title, subtitle
 * and their wrapper), header and body fragment containers, a scroll view, a geo people container
 * and two LinearLayout menu containers. bind resolves ten child ids one after another in a fixed
 * order, each nested inside the success branch of the previous one, and builds the binding only
 * when every lookup succeeds. If a lookup returns null, the chain stops there, later ids are never
 * searched, and a NullPointerException names the failing id. The inflate overloads produce the
 * view tree and delegate to bind.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class NavigatorMenuBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView bannerIconContainer;

    @NonNull
    public final TextView bannerSubtitle;

    @NonNull
    public final ConstraintLayout bannerTextWrapper;

    @NonNull
    public final TextView bannerTitle;

    @NonNull
    public final FragmentContainerView drawerBodyContainer;

    @NonNull
    public final FragmentContainerView drawerHeaderContainer;

    @NonNull
    public final ScrollView drawerMenuScroller;

    @NonNull
    public final FrameLayout fragmentGeoPeopleContainer;

    @NonNull
    public final LinearLayout menuContainer;

    @NonNull
    public final LinearLayout systemMenuContainer;

    @NonNull
    public static NavigatorMenuBinding bind(@NonNull View view) {
        // missingId begins as banner_icon_container and is reassigned only in the else branch of a
        // later lookup, so it ends as the id of the first view not found.
        int missingId = R.id.banner_icon_container;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, missingId);
        if (appCompatImageView != null) {
            int bannerSubtitleId = R.id.banner_subtitle;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, bannerSubtitleId);
            if (subtitleView != null) {
                int bannerTextWrapperId = R.id.banner_text_wrapper;
                // banner_text_wrapper is a ConstraintLayout like the root, but a separate view,
                // since it is found among the root's children.
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, bannerTextWrapperId);
                if (constraintLayout != null) {
                    int bannerTitleId = R.id.banner_title;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, bannerTitleId);
                    if (titleView != null) {
                        int drawerBodyContainerId = R.id.drawer_body_container;
                        FragmentContainerView bodyContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, drawerBodyContainerId);
                        if (bodyContainerView != null) {
                            int drawerHeaderContainerId = R.id.drawer_header_container;
                            FragmentContainerView headerContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, drawerHeaderContainerId);
                            if (headerContainerView != null) {
                                int drawerMenuScrollerId = R.id.drawer_menu_scroller;
                                // drawer_menu_scroller must be a ScrollView; a different view
                                // class with this id makes the cast throw ClassCastException
                                // instead of the missing-view exception.
                                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, drawerMenuScrollerId);
                                if (scrollView != null) {
                                    int geoPeopleContainerId = R.id.fragment_geo_people_container;
                                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, geoPeopleContainerId);
                                    if (frameLayout != null) {
                                        int menuContainerId = R.id.menu_container;
                                        LinearLayout menuLayout = (LinearLayout) ViewBindings.findChildViewById(view, menuContainerId);
                                        if (menuLayout != null) {
                                            int systemMenuContainerId = R.id.system_menu_container;
                                            LinearLayout systemMenuLayout = (LinearLayout) ViewBindings.findChildViewById(view, systemMenuContainerId);
                                            if (systemMenuLayout != null) {
                                                // The root cast to ConstraintLayout happens only
                                                // here, after all ten children are found, so a root
                                                // of another type passes every lookup before
                                                // failing.
                                                return new NavigatorMenuBinding((ConstraintLayout) view, appCompatImageView, subtitleView, constraintLayout, titleView, bodyContainerView, headerContainerView, scrollView, frameLayout, menuLayout, systemMenuLayout);
                                            }
                                            missingId = systemMenuContainerId;
                                        } else {
                                            missingId = menuContainerId;
                                        }
                                    } else {
                                        missingId = geoPeopleContainerId;
                                    }
                                } else {
                                    missingId = drawerMenuScrollerId;
                                }
                            } else {
                                missingId = drawerHeaderContainerId;
                            }
                        } else {
                            missingId = drawerBodyContainerId;
                        }
                    } else {
                        missingId = bannerTitleId;
                    }
                } else {
                    missingId = bannerTextWrapperId;
                }
            } else {
                missingId = bannerSubtitleId;
            }
        }
        // Example: if the first six views resolve but drawer_menu_scroller does not, missingId
        // holds that id. fragment_geo_people_container and both menu containers are never looked
        // up, and the message carries drawer_menu_scroller's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static NavigatorMenuBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The one-argument form inflates with no parent, so the root gets no layout params from a
        // parent and is not attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static NavigatorMenuBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating without attaching returns the navigator_menu root itself, which bind requires.
        // Attaching to a non-null viewGroup happens afterwards, and only when attachToParent asks
        // for it.
        View view = layoutInflater.inflate(R.layout.navigator_menu, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Several parameters share a type: two TextViews, two FragmentContainerViews, two
     * LinearLayouts, and ConstraintLayout for both root and wrapper. The compiler therefore cannot
     * catch swapped arguments, so the call in bind must pass them in exactly this order.
     */
    private NavigatorMenuBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView bannerIconContainer, @NonNull TextView bannerSubtitle, @NonNull ConstraintLayout bannerTextWrapper, @NonNull TextView bannerTitle, @NonNull FragmentContainerView drawerBodyContainer, @NonNull FragmentContainerView drawerHeaderContainer, @NonNull ScrollView drawerMenuScroller, @NonNull FrameLayout fragmentGeoPeopleContainer, @NonNull LinearLayout menuContainer, @NonNull LinearLayout systemMenuContainer) {
        this.rootView = rootView;
        this.bannerIconContainer = bannerIconContainer;
        this.bannerSubtitle = bannerSubtitle;
        this.bannerTextWrapper = bannerTextWrapper;
        this.bannerTitle = bannerTitle;
        this.drawerBodyContainer = drawerBodyContainer;
        this.drawerHeaderContainer = drawerHeaderContainer;
        this.drawerMenuScroller = drawerMenuScroller;
        this.fragmentGeoPeopleContainer = fragmentGeoPeopleContainer;
        this.menuContainer = menuContainer;
        this.systemMenuContainer = systemMenuContainer;
    }
}
