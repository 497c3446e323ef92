/*
 * Holds the views of the profile_field_layout_vertical_alternative layout behind final fields. A
 * FrameLayout root, also exposed as layoutRoot, holds an actions row, a content frame, a caption,
 * a JellyBeanSpanFixTextView for content, an icon and a SquareImageView. inflate creates the
 * layout and calls bind, which can also wrap a view inflated elsewhere. bind checks the six
 * children in order and returns a binding only when all exist. Otherwise it throws a
 * NullPointerException naming the first one missing.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.hacks.JellyBeanSpanFixTextView;
import drug.vokrug.uikit.hacks.SquareImageView;

public final class ProfileFieldLayoutVerticalAlternativeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout areaActions;

  @NonNull
  public final FrameLayout areaContent;

  @NonNull
  public final TextView caption;

  @NonNull
  public final JellyBeanSpanFixTextView content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SquareImageView iconEdit;

  /**
   * Same object as rootView, set from the root after all lookups succeed.
   */
  @NonNull
  public final FrameLayout layoutRoot;

  private ProfileFieldLayoutVerticalAlternativeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout areaActions, @NonNull FrameLayout areaContent,
      @NonNull TextView caption, @NonNull JellyBeanSpanFixTextView content,
      @NonNull ImageView icon, @NonNull SquareImageView iconEdit,
      @NonNull FrameLayout layoutRoot) {
    this.rootView = rootView;
    this.areaActions = areaActions;
    this.areaContent = areaContent;
    this.caption = caption;
    this.content = content;
    this.icon = icon;
    this.iconEdit = iconEdit;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFieldLayoutVerticalAlternativeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflater cannot build layout params from the root's layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFieldLayoutVerticalAlternativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching while still letting the parent shape the root's
    // layout params. The manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.profile_field_layout_vertical_alternative, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFieldLayoutVerticalAlternativeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break carries the ID of the view that came back null.
    // If area_content is missing, the message names area_content and the later children are not
    // searched.
    missingId: {
      id = R.id.area_actions;
      LinearLayout areaActions = ViewBindings.findChildViewById(rootView, id);
      if (areaActions == null) {
        break missingId;
      }

      id = R.id.area_content;
      FrameLayout areaContent = ViewBindings.findChildViewById(rootView, id);
      if (areaContent == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.content;
      // The found view is cast to JellyBeanSpanFixTextView on assignment. A view with this ID of
      // another class throws a ClassCastException here.
      JellyBeanSpanFixTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_edit;
      SquareImageView iconEdit = ViewBindings.findChildViewById(rootView, id);
      if (iconEdit == null) {
        break missingId;
      }

      // No lookup: the root itself fills this field. A root that is not a FrameLayout throws at
      // this cast.
      FrameLayout layoutRoot = (FrameLayout) rootView;

      return new ProfileFieldLayoutVerticalAlternativeBinding((FrameLayout) rootView, areaActions,
          areaContent, caption, content, icon, iconEdit, layoutRoot);
    }
    // getResourceName turns the stored ID into a package:id/entry name, so the exception text
    // shows which child the given view lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
