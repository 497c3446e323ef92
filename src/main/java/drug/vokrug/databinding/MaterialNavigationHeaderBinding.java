/*
 * Binds the material_navigation_header layout: a ConstraintLayout root holding two ComposeViews, a
 * FragmentContainerView and a FrameLayout. The inflate overloads create the view tree and hand its
 * root to bind. bind looks up each child by id in a fixed order and builds the binding only when
 * all four are present. Otherwise a NullPointerException names the first id not found, so a layout
 * that drops or renames one of these views fails at bind time rather than on later field access.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class MaterialNavigationHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComposeView avatarClickAnchor;

    @NonNull
    public final ComposeView bgView;

    @NonNull
    public final FragmentContainerView btnContainter;

    @NonNull
    public final FrameLayout vipContainer;

    @NonNull
    public static MaterialNavigationHeaderBinding bind(@NonNull View view) {
        // missingId ends up as the id whose lookup returned null: it starts at
        // avatar_click_anchor, and each failing branch below replaces it with the id just
        // searched.
        int missingId = R.id.avatar_click_anchor;
        ComposeView avatarView = (ComposeView) ViewBindings.findChildViewById(view, missingId);
        if (avatarView != null) {
            int bgViewId = R.id.bg_view;
            ComposeView backgroundView = (ComposeView) ViewBindings.findChildViewById(view, bgViewId);
            if (backgroundView != null) {
                int btnContainerId = R.id.btn_containter;
                FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, btnContainerId);
                if (fragmentContainerView != null) {
                    int vipContainerId = R.id.vip_container;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, vipContainerId);
                    if (frameLayout != null) {
                        // The root is cast to ConstraintLayout only after every child is found, so
                        // a root of another type throws ClassCastException here.
                        return new MaterialNavigationHeaderBinding((ConstraintLayout) view, avatarView, backgroundView, fragmentContainerView, frameLayout);
                    }
                    missingId = vipContainerId;
                } else {
                    missingId = btnContainerId;
                }
            } else {
                missingId = bgViewId;
            }
        }
        // Example: if avatar_click_anchor and bg_view resolve but btn_containter does not,
        // missingId is btn_containter and vip_container is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MaterialNavigationHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MaterialNavigationHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root, which bind expects,
        // while viewGroup still supplies layout params. Attaching is done separately below and
        // needs a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.material_navigation_header, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    private MaterialNavigationHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView avatarClickAnchor, @NonNull ComposeView bgView, @NonNull FragmentContainerView btnContainter, @NonNull FrameLayout vipContainer) {
        this.rootView = rootView;
        this.avatarClickAnchor = avatarClickAnchor;
        this.bgView = bgView;
        this.btnContainter = btnContainter;
        this.vipContainer = vipContainer;
    }
}
