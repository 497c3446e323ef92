/*
 * Binds one menu_layout_search layout to typed references for its menu icon and inner container.
 * Both inflate overloads end in bind, which resolves ic_menu and then root_menu_view, casts the
 * root to ConstraintLayout and calls the private constructor. A missing child instead raises an
 * exception naming its id, so no instance has a null field.
 */
package com.lannetia.friends.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetia.friends.R;

public final class MenuLayoutSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icMenu;

  /**
   * Resolved by id below the root rather than being the root, unlike rootView.
   */
  @NonNull
  public final ConstraintLayout rootMenuView;

  private MenuLayoutSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icMenu, @NonNull ConstraintLayout rootMenuView) {
    this.rootView = rootView;
    this.icMenu = icMenu;
    this.rootMenuView = rootMenuView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuLayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuLayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment happens below only when asked, so bind always
    // receives the inflated root. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.menu_layout_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuLayoutSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id keeps the last one tried so a missing view can be named.
    int id;
    missingId: {
      id = R.id.ic_menu;
      AppCompatImageView icMenu = ViewBindings.findChildViewById(rootView, id);
      if (icMenu == null) {
        break missingId;
      }

      id = R.id.root_menu_view;
      ConstraintLayout rootMenuView = ViewBindings.findChildViewById(rootView, id);
      if (rootMenuView == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the layout's root is another kind of
      // view.
      return new MenuLayoutSearchBinding((ConstraintLayout) rootView, icMenu, rootMenuView);
    }
    // Example: when ic_menu is found but root_menu_view is missing, id equals R.id.root_menu_view
    // here, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
