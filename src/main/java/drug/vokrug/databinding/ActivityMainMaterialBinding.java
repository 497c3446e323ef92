/*
 * Binds activity_main_material, whose root is a DrawerLayout. bind casts the root so it serves as
 * both root and drawer. It then looks up the navigation menu, fragment container, tab host, app
 * bar, toolbar container and top shadow by ID, wrapping three of them in their own nested
 * bindings. The banner placeholder is looked up too but may be absent, which leaves a null field.
 * Every other missing view stops binding with a NullPointerException naming its resource. Callers
 * get one immutable holder and need to null-check only bannerPlaceholder.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import drug.vokrug.R;
import drug.vokrug.uikit.databinding.DgvgToolbarViewBinding;
import drug.vokrug.uikit.databinding.ViewShadowTopBinding;

public final class ActivityMainMaterialBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    /**
     * Null when the inflated layout has no banner_placeholder view; callers must check it before
     * use.
     */
    @Nullable
    public final BannerPlaceholderLayoutBinding bannerPlaceholder;

    /**
     * Same object as rootView, taken from the cast in bind rather than from a child lookup.
     */
    @NonNull
    public final DrawerLayout drawer;

    @NonNull
    public final NavigatorMenuBinding drawerMenu;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final LinearLayout myTabHost;

    @NonNull
    public final AppBarLayout toolbarArea;

    @NonNull
    public final DgvgToolbarViewBinding toolbarContainer;

    @NonNull
    public final ViewShadowTopBinding viewShadowTop;

    private ActivityMainMaterialBinding(@NonNull DrawerLayout rootView,
                                        @Nullable BannerPlaceholderLayoutBinding bannerPlaceholder,
                                        @NonNull DrawerLayout drawer,
                                        @NonNull NavigatorMenuBinding drawerMenu,
                                        @NonNull FrameLayout fragmentContainer,
                                        @NonNull LinearLayout myTabHost,
                                        @NonNull AppBarLayout toolbarArea,
                                        @NonNull DgvgToolbarViewBinding toolbarContainer,
                                        @NonNull ViewShadowTopBinding viewShadowTop) {
        this.rootView = rootView;
        this.bannerPlaceholder = bannerPlaceholder;
        this.drawer = drawer;
        this.drawerMenu = drawerMenu;
        this.fragmentContainer = fragmentContainer;
        this.myTabHost = myTabHost;
        this.toolbarArea = toolbarArea;
        this.toolbarContainer = toolbarContainer;
        this.viewShadowTop = viewShadowTop;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainMaterialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Parent is used only for layout parameters. The root is added by addView when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_main_material, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainMaterialBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The banner placeholder is optional and may be absent from the layout.
            BannerPlaceholderLayoutBinding binding_bannerPlaceholder;
            // id is set here too, but a missing banner does not break out. The next assignment
            // overwrites it, so this ID never appears in the error message.
            id = R.id.banner_placeholder;
            View bannerPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (bannerPlaceholder != null) {
                binding_bannerPlaceholder = BannerPlaceholderLayoutBinding.bind(bannerPlaceholder);
            } else {
                binding_bannerPlaceholder = null;
            }
            // The drawer is the root itself. The cast fails with a ClassCastException if the
            // layout root is not a DrawerLayout, before any required child is checked.
            DrawerLayout drawer = (DrawerLayout) rootView;

            id = R.id.drawer_menu;
            View drawerMenu = ViewBindings.findChildViewById(rootView, id);
            if (drawerMenu == null) {
                break missingId;
            }
            // Nested bindings are built as soon as their view is found, so
            // NavigatorMenuBinding.bind runs before the fragment container and later views are
            // checked.
            NavigatorMenuBinding binding_drawerMenu = NavigatorMenuBinding.bind(drawerMenu);

            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.my_tab_host;
            LinearLayout myTabHost = ViewBindings.findChildViewById(rootView, id);
            if (myTabHost == null) {
                break missingId;
            }

            id = R.id.toolbar_area;
            AppBarLayout toolbarArea = ViewBindings.findChildViewById(rootView, id);
            if (toolbarArea == null) {
                break missingId;
            }

            id = R.id.toolbar_container;
            View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (toolbarContainer == null) {
                break missingId;
            }
            DgvgToolbarViewBinding binding_toolbarContainer = DgvgToolbarViewBinding.bind(toolbarContainer);

            // Last required lookup. If only view_shadow_top is missing, the bindings built above
            // are dropped and the message names view_shadow_top.
            id = R.id.view_shadow_top;
            View viewShadowTop = ViewBindings.findChildViewById(rootView, id);
            if (viewShadowTop == null) {
                break missingId;
            }
            ViewShadowTopBinding binding_viewShadowTop = ViewShadowTopBinding.bind(viewShadowTop);

            // rootView is cast again here. It is the same object as drawer, so getRoot() and
            // drawer return one view.
            return new ActivityMainMaterialBinding((DrawerLayout) rootView, binding_bannerPlaceholder,
                    drawer, binding_drawerMenu, fragmentContainer, myTabHost, toolbarArea,
                    binding_toolbarContainer, binding_viewShadowTop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
