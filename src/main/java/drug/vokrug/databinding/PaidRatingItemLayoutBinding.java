/*
 * Gives typed access to the views of one paid_rating_item_layout row. These are four FanRatingView
 * icons, the main text, a location icon, the place text, a score view and a user info view. The
 * inflate overloads lead into bind, which must find all nine children before the private
 * constructor runs. Otherwise it reports the first missing id, in lookup order, with a
 * NullPointerException. Nothing is cached, so every bind call repeats all lookups and returns a
 * new holder.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.UserInfoView;
import drug.vokrug.uikit.hacks.JellyBeanSpanFixTextView;
import drug.vokrug.uikit.widget.FanRatingView;
import drug.vokrug.views.PaidRatingScoreView;

public final class PaidRatingItemLayoutBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so a differently rooted layout fails there with
   * ClassCastException instead of the missing-id message.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This icon and the three place-specific icons share one type but are separate references, and
   * each needs its own id present in the layout.
   */
  @NonNull
  public final FanRatingView listItemIcon;

  @NonNull
  public final FanRatingView listItemIconFirstPlace;

  @NonNull
  public final FanRatingView listItemIconSecondPlace;

  @NonNull
  public final FanRatingView listItemIconThirdPlace;

  @NonNull
  public final JellyBeanSpanFixTextView listItemMainText;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView place;

  @NonNull
  public final PaidRatingScoreView score;

  @NonNull
  public final UserInfoView userInfo;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null.
   */
  private PaidRatingItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FanRatingView listItemIcon, @NonNull FanRatingView listItemIconFirstPlace,
      @NonNull FanRatingView listItemIconSecondPlace,
      @NonNull FanRatingView listItemIconThirdPlace,
      @NonNull JellyBeanSpanFixTextView listItemMainText, @NonNull ImageView locationIcon,
      @NonNull TextView place, @NonNull PaidRatingScoreView score,
      @NonNull UserInfoView userInfo) {
    this.rootView = rootView;
    this.listItemIcon = listItemIcon;
    this.listItemIconFirstPlace = listItemIconFirstPlace;
    this.listItemIconSecondPlace = listItemIconSecondPlace;
    this.listItemIconThirdPlace = listItemIconThirdPlace;
    this.listItemMainText = listItemMainText;
    this.locationIcon = locationIcon;
    this.place = place;
    this.score = score;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaidRatingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaidRatingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent only for layout params because attachToRoot is false.
    // Attaching, when requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.paid_rating_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaidRatingItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves the failing id behind. For example, if the
    // four icons and the main text are present but location_icon is absent, id equals
    // R.id.location_icon on exit.
    missingId: {
      id = R.id.list_item_icon;
      FanRatingView listItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (listItemIcon == null) {
        break missingId;
      }

      id = R.id.list_item_icon_first_place;
      FanRatingView listItemIconFirstPlace = ViewBindings.findChildViewById(rootView, id);
      if (listItemIconFirstPlace == null) {
        break missingId;
      }

      id = R.id.list_item_icon_second_place;
      FanRatingView listItemIconSecondPlace = ViewBindings.findChildViewById(rootView, id);
      if (listItemIconSecondPlace == null) {
        break missingId;
      }

      id = R.id.list_item_icon_third_place;
      FanRatingView listItemIconThirdPlace = ViewBindings.findChildViewById(rootView, id);
      if (listItemIconThirdPlace == null) {
        break missingId;
      }

      id = R.id.list_item_main_text;
      JellyBeanSpanFixTextView listItemMainText = ViewBindings.findChildViewById(rootView, id);
      if (listItemMainText == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.place;
      TextView place = ViewBindings.findChildViewById(rootView, id);
      if (place == null) {
        break missingId;
      }

      id = R.id.score;
      PaidRatingScoreView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.user_info;
      UserInfoView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      return new PaidRatingItemLayoutBinding((ConstraintLayout) rootView, listItemIcon,
          listItemIconFirstPlace, listItemIconSecondPlace, listItemIconThirdPlace,
          listItemMainText, locationIcon, place, score, userInfo);
    }
    // Turns the numeric id into its resource name, so the message identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
