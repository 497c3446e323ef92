/*
 * Holds typed references to the views of the moderation screen, whose root is a DrawerLayout. Both
 * inflate overloads inflate the layout and hand the tree to bind, which can also be called
 * directly on a tree that is already inflated. bind looks up each required child by ID and builds
 * the object only when every one is found; otherwise it throws, naming the missing ID. The public
 * drawer field and getRoot refer to the same root view.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import drug.vokrug.R;

public final class ActivityModerationBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final FrameLayout singleModerationBabContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarArea;

  private ActivityModerationBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawer,
      @NonNull FrameLayout singleModerationBabContent, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout toolbarArea) {
    this.rootView = rootView;
    this.drawer = drawer;
    this.singleModerationBabContent = singleModerationBabContent;
    this.toolbar = toolbar;
    this.toolbarArea = toolbarArea;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModerationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModerationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then calls addView itself. If attachToParent is true, parent
    // must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_moderation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModerationBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    DrawerLayout drawer = (DrawerLayout) rootView;

    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // ID. The lookup order therefore decides which ID is reported when several views are absent.
    missingId: {
      id = R.id.single_moderation_bab_content;
      FrameLayout singleModerationBabContent = ViewBindings.findChildViewById(rootView, id);
      if (singleModerationBabContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_area;
      AppBarLayout toolbarArea = ViewBindings.findChildViewById(rootView, id);
      if (toolbarArea == null) {
        break missingId;
      }

      // The root is cast a second time here, although drawer already holds the same view.
      return new ActivityModerationBinding((DrawerLayout) rootView, drawer,
              singleModerationBabContent, toolbar, toolbarArea);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:type/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
