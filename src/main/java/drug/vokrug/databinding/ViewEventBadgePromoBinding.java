/*
 * Binds a promo layout with a LinearLayout root, an avatar image and two text views. Both inflate
 * overloads end in bind. bind requires every child and builds the binding only when all three are
 * found. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class ViewEventBadgePromoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView firstInfo;

  @NonNull
  public final TextView secondInfo;

  private ViewEventBadgePromoBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView firstInfo, @NonNull TextView secondInfo) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.firstInfo = firstInfo;
    this.secondInfo = secondInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventBadgePromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventBadgePromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new view itself because attachToRoot is false. parent is used for
    // layout params and is added to only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_event_badge_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventBadgePromoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.first_info;
      TextView firstInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstInfo == null) {
        break missingId;
      }

      // second_info is checked last, so its name appears in the error only when avatar and
      // first_info were both found.
      id = R.id.second_info;
      TextView secondInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondInfo == null) {
        break missingId;
      }

      return new ViewEventBadgePromoBinding((LinearLayout) rootView, avatar, firstInfo, secondInfo);
    }
    // Reached only through a break. getResourceName turns the integer id back into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
