/*
 * Binds the gift_info_dialog_fragment_layout layout, a ConstraintLayout root holding a user
 * avatar, nick, gift image, text, date and a positive button, to typed fields. inflate creates the
 * view tree and hands it to bind, which looks up each child by id in a fixed order and fails on
 * the first one missing. The root itself doubles as touchOutside, so that field and rootView refer
 * to the same view.
 */
package drug.vokrug.gifts.databinding;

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

import com.google.android.material.button.MaterialButton;

import drug.vokrug.gifts.R;
import drug.vokrug.uikit.UserInfoView;
import drug.vokrug.uikit.widget.AvatarView;

public final class GiftInfoDialogFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserInfoView nick;

  @NonNull
  public final MaterialButton positive;

  @NonNull
  public final TextView presentInfoDate;

  @NonNull
  public final ImageView presentInfoImage;

  @NonNull
  public final TextView presentInfoText;

  /**
   * Same object as the root view, not a separate child.
   */
  @NonNull
  public final ConstraintLayout touchOutside;

  @NonNull
  public final AvatarView userAva;

  @NonNull
  public final ConstraintLayout userContainer;

  private GiftInfoDialogFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserInfoView nick, @NonNull MaterialButton positive,
      @NonNull TextView presentInfoDate, @NonNull ImageView presentInfoImage,
      @NonNull TextView presentInfoText, @NonNull ConstraintLayout touchOutside,
      @NonNull AvatarView userAva, @NonNull ConstraintLayout userContainer) {
    this.rootView = rootView;
    this.nick = nick;
    this.positive = positive;
    this.presentInfoDate = presentInfoDate;
    this.presentInfoImage = presentInfoImage;
    this.presentInfoText = presentInfoText;
    this.touchOutside = touchOutside;
    this.userAva = userAva;
    this.userContainer = userContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftInfoDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftInfoDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent giving layout params only; when attachToParent
    // is true the view is added here, so parent must not be null then.
    View root = inflater.inflate(R.layout.gift_info_dialog_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftInfoDialogFragmentLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each lookup sets id before searching, so on a break id names the first child not found; a
    // missing positive button leaves id at R.id.positive even though nick was found.
    missingId: {
      id = R.id.nick;
      UserInfoView nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.positive;
      MaterialButton positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.present_info_date;
      TextView presentInfoDate = ViewBindings.findChildViewById(rootView, id);
      if (presentInfoDate == null) {
        break missingId;
      }

      id = R.id.present_info_image;
      ImageView presentInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (presentInfoImage == null) {
        break missingId;
      }

      id = R.id.present_info_text;
      TextView presentInfoText = ViewBindings.findChildViewById(rootView, id);
      if (presentInfoText == null) {
        break missingId;
      }

      // touchOutside needs no lookup since it is the root itself, so id is left unchanged and no
      // check follows.
      ConstraintLayout touchOutside = (ConstraintLayout) rootView;

      id = R.id.user_ava;
      AvatarView userAva = ViewBindings.findChildViewById(rootView, id);
      if (userAva == null) {
        break missingId;
      }

      id = R.id.user_container;
      ConstraintLayout userContainer = ViewBindings.findChildViewById(rootView, id);
      if (userContainer == null) {
        break missingId;
      }

      // Reached only when all seven looked-up children exist; the root is cast to ConstraintLayout
      // and fails for any other root type.
      return new GiftInfoDialogFragmentLayoutBinding((ConstraintLayout) rootView, nick, positive,
          presentInfoDate, presentInfoImage, presentInfoText, touchOutside, userAva, userContainer);
    }
    // Turns the failing id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
