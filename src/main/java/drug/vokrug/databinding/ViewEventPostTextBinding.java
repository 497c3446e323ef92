/*
 * Wraps the text-post layout: its LinearLayout root doubles as areaRepost, and bind looks up only
 * icon_repost and referer beneath it. Inflation from R.layout.view_event_post_text always ends in
 * bind, which either returns the binding or throws, naming the first missing id.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class ViewEventPostTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root itself, so changing this view's visibility or padding affects the whole
   * inflated layout.
   */
  @NonNull
  public final LinearLayout areaRepost;

  @NonNull
  public final ImageView iconRepost;

  @NonNull
  public final TextView referer;

  private ViewEventPostTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout areaRepost, @NonNull ImageView iconRepost,
      @NonNull TextView referer) {
    this.rootView = rootView;
    this.areaRepost = areaRepost;
    this.iconRepost = iconRepost;
    this.referer = referer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventPostTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventPostTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and attached by addView, so bind receives this layout's root even
    // when a parent is given.
    View root = inflater.inflate(R.layout.view_event_post_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventPostTextBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view not found.
    int id;
    missingId: {
      // Taken by a cast, not by findChildViewById, which only searches below the root; a root that
      // is not a LinearLayout throws ClassCastException here.
      LinearLayout areaRepost = (LinearLayout) rootView;

      id = R.id.icon_repost;
      ImageView iconRepost = ViewBindings.findChildViewById(rootView, id);
      if (iconRepost == null) {
        break missingId;
      }

      id = R.id.referer;
      TextView referer = ViewBindings.findChildViewById(rootView, id);
      if (referer == null) {
        break missingId;
      }

      // Reached only if both lookups succeeded, so iconRepost and referer are non-null.
      return new ViewEventPostTextBinding((LinearLayout) rootView, areaRepost, iconRepost, referer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
