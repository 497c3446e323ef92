/*
 * Wraps the present-promo layout: a LinearLayout root plus firstInfo and present, both found by
 * id. Both inflate overloads pass an unattached R.layout.view_event_present_promo tree to bind,
 * which resolves the two ids in order and throws, naming the first that is absent.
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

public final class ViewEventPresentPromoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstInfo;

  @NonNull
  public final ImageView present;

  private ViewEventPresentPromoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstInfo, @NonNull ImageView present) {
    this.rootView = rootView;
    this.firstInfo = firstInfo;
    this.present = present;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller adds getRoot to a parent itself.
   */
  @NonNull
  public static ViewEventPresentPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventPresentPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that bind gets this layout's root, not the parent.
    View root = inflater.inflate(R.layout.view_event_present_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventPresentPromoBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view not found.
    int id;
    // If first_info is missing, the block exits with id still set to R.id.first_info, and present
    // is never searched for.
    missingId: {
      id = R.id.first_info;
      TextView firstInfo = ViewBindings.findChildViewById(rootView, id);
      if (firstInfo == null) {
        break missingId;
      }

      id = R.id.present;
      ImageView present = ViewBindings.findChildViewById(rootView, id);
      if (present == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a root that is not a LinearLayout
      // throws ClassCastException at this point.
      return new ViewEventPresentPromoBinding((LinearLayout) rootView, firstInfo, present);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
