/*
 * Binds a user info layout with a ConstraintLayout root and seven required children: three image
 * views, three text views and a LinearLayout. bind looks the children up one at a time in a fixed
 * order and stops at the first one missing. It then throws a NullPointerException naming that id,
 * so a layout missing several views reports only the earliest in that order. The inflate overloads
 * only produce a root view and pass it to bind.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

public final class ViewUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dotImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final AppCompatImageView officialCheck;

  /**
   * Points to the same object as rootView, exposed publicly under its own name; it is not looked
   * up by id.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView sexAge;

  @NonNull
  public final LinearLayout vipContainer;

  @NonNull
  public final AppCompatImageView vipIcon;

  @NonNull
  public final TextView vipLevel;

  private ViewUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dotImage, @NonNull TextView name,
      @NonNull AppCompatImageView officialCheck, @NonNull ConstraintLayout root,
      @NonNull TextView sexAge, @NonNull LinearLayout vipContainer,
      @NonNull AppCompatImageView vipIcon, @NonNull TextView vipLevel) {
    this.rootView = rootView;
    this.dotImage = dotImage;
    this.name = name;
    this.officialCheck = officialCheck;
    this.root = root;
    this.sexAge = sexAge;
    this.vipContainer = vipContainer;
    this.vipIcon = vipIcon;
    this.vipLevel = vipLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_user_info, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order dot_image, name, official_check, sex_age, vip_container, vip_icon,
    // vip_level. For example, if dot_image is found but name is not, id holds R.id.name when the
    // break happens, and the message names it.
    missingId: {
      id = R.id.dot_image;
      AppCompatImageView dotImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (dotImage == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.official_check;
      AppCompatImageView officialCheck = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (officialCheck == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so id is not updated and this step
      // cannot break out; a root of another type throws ClassCastException instead.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.sex_age;
      TextView sexAge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sexAge == null) {
        break missingId;
      }

      id = R.id.vip_container;
      LinearLayout vipContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (vipContainer == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      AppCompatImageView vipIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.vip_level;
      TextView vipLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vipLevel == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as the public root field, so both refer
      // to the same view.
      return new ViewUserInfoBinding((ConstraintLayout) rootView, dotImage, name, officialCheck,
          root, sexAge, vipContainer, vipIcon, vipLevel);
    }
    // Reached only through a break, so id always holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
