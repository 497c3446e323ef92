/*
 * Holds the views of the profile_field_layout_horizontal layout. Its FrameLayout root, also
 * exposed as layoutRoot, holds an actions row, a content frame, a caption, a
 * JellyBeanSpanFixTextView for content, an icon and a SquareImageView. inflate builds the layout
 * and passes it to bind. bind finds the six children by ID in a fixed order and constructs the
 * binding only when none is missing. Otherwise it throws a NullPointerException naming the first
 * absent ID.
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

public final class ProfileFieldLayoutHorizontalBinding implements ViewBinding {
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
   * Same FrameLayout as rootView; it is filled from the root at the end of bind, not by an ID
   * lookup.
   */
  @NonNull
  public final FrameLayout layoutRoot;

  private ProfileFieldLayoutHorizontalBinding(@NonNull FrameLayout rootView,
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
  public static ProfileFieldLayoutHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout attributes are not turned into layout params
    // during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFieldLayoutHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The addView below does the attaching and requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.profile_field_layout_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFieldLayoutHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its ID to id, so breaking out on a null leaves the ID of the
    // absent view. With the first four found but icon missing, the message names icon and iconEdit
    // is never looked up.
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
      // The assignment casts the found view, so a view with this ID that is not a
      // JellyBeanSpanFixTextView throws a ClassCastException instead of reaching the null check.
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

      // Reuses the root rather than looking it up. The cast throws if the root is not a
      // FrameLayout.
      FrameLayout layoutRoot = (FrameLayout) rootView;

      return new ProfileFieldLayoutHorizontalBinding((FrameLayout) rootView, areaActions, areaContent,
          caption, content, icon, iconEdit, layoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
