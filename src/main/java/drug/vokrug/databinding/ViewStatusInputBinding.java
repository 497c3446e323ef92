/*
 * Binds the status input layout: a LinearLayout root holding two image views, add_badge and
 * add_photo, and a LocalizedTextView for the new status. inflate produces the root and may attach
 * it to a parent, then bind resolves the three children in that order and builds the holder only
 * if each one is found. When a lookup fails, the exception names the first id in that order that
 * was not found.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.R.id;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class ViewStatusInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addBadge;

  @NonNull
  public final ImageView addPhoto;

  @NonNull
  public final LocalizedTextView newStatus;

  private ViewStatusInputBinding(@NonNull LinearLayout rootView, @NonNull ImageView addBadge,
      @NonNull ImageView addPhoto, @NonNull LocalizedTextView newStatus) {
    this.rootView = rootView;
    this.addBadge = addBadge;
    this.addPhoto = addPhoto;
    this.newStatus = newStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatusInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatusInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the LinearLayout root itself, as
    // the cast in bind requires.
    View root = inflater.inflate(R.layout.view_status_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatusInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_badge;
      ImageView addBadge = ViewBindings.findChildViewById(rootView, id);
      if (addBadge == null) {
        break missingId;
      }

      // Reached only when add_badge was found; if both images are absent, the error still names
      // add_badge.
      id = R.id.add_photo;
      ImageView addPhoto = ViewBindings.findChildViewById(rootView, id);
      if (addPhoto == null) {
        break missingId;
      }

      id = R.id.new_status;
      LocalizedTextView newStatus = ViewBindings.findChildViewById(rootView, id);
      if (newStatus == null) {
        break missingId;
      }

      return new ViewStatusInputBinding((LinearLayout) rootView, addBadge, addPhoto, newStatus);
    }
    // Runs only after a break, when id holds the failed lookup's id; for example, a layout lacking
    // only new_status reports new_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
