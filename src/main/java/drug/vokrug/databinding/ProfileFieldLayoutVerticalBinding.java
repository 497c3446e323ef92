/*
 * Binds the views of the profile_field_layout_vertical layout to typed fields, so callers can
 * reach them without repeating id lookups. Either inflate overload builds the layout with the
 * given inflater and passes the new root to bind. bind looks up each required child by id in a
 * fixed order. It stops with an exception naming the first child it cannot find. The finished
 * object holds only the final references taken at bind time.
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

public final class ProfileFieldLayoutVerticalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout areaActions;

  @NonNull
  public final LinearLayout areaCaption;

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

  @NonNull
  public final FrameLayout layoutRoot;

  private ProfileFieldLayoutVerticalBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout areaActions, @NonNull LinearLayout areaCaption,
      @NonNull FrameLayout areaContent, @NonNull TextView caption,
      @NonNull JellyBeanSpanFixTextView content, @NonNull ImageView icon,
      @NonNull SquareImageView iconEdit, @NonNull FrameLayout layoutRoot) {
    this.rootView = rootView;
    this.areaActions = areaActions;
    this.areaCaption = areaCaption;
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
  public static ProfileFieldLayoutVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so there is no container to supply layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFieldLayoutVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the new root rather than the parent;
    // attaching, when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.profile_field_layout_vertical, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFieldLayoutVerticalBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the throw below,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.area_actions;
      // findChildViewById searches the views below rootView, not rootView itself, and yields null
      // when none of them has this id.
      LinearLayout areaActions = ViewBindings.findChildViewById(rootView, id);
      if (areaActions == null) {
        break missingId;
      }

      id = R.id.area_caption;
      LinearLayout areaCaption = ViewBindings.findChildViewById(rootView, id);
      if (areaCaption == null) {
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

      FrameLayout layoutRoot = (FrameLayout) rootView;

      // Reached only when all seven lookups succeeded; the cast to FrameLayout happens after the
      // lookups, so a missing child is reported before a wrong root type.
      return new ProfileFieldLayoutVerticalBinding((FrameLayout) rootView, areaActions, areaCaption,
          areaContent, caption, content, icon, iconEdit, layoutRoot);
    }
    // For example, if area_caption is absent, id still holds R.id.area_caption here, so the
    // message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
