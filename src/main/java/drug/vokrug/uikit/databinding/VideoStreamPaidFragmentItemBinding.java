/*
 * Binds the video_stream_paid_fragment_item layout to thirteen typed children: two
 * LottieAnimationViews, several ImageViews, FrameLayout, ConstraintLayout and LinearLayout
 * containers, two TextViews and a BorderTextView. inflate builds the view tree from that layout
 * and passes its root to bind. bind resolves the children in alphabetical order of their field
 * names and constructs the binding only if every one is present. The root itself must be a
 * ConstraintLayout, and the first missing id raises NullPointerException with its resource name.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.widget.text.BorderTextView;

public final class VideoStreamPaidFragmentItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is set only through bind, which passes the view it was given,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animLike;

  @NonNull
  public final LottieAnimationView animStars;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final ImageView border;

  @NonNull
  public final TextView fromUserText;

  @NonNull
  public final TextView giftTypeText;

  @NonNull
  public final ImageView image;

  /**
   * Found by id under the root, so it is a separate object from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final BorderTextView multiplierValue;

  @NonNull
  public final ImageView paidBackground;

  @NonNull
  public final LinearLayout textContainer;

  /**
   * Parameters are positional and several share a type, such as the two LottieAnimationViews and
   * the four ImageViews. Swapping two of them in bind's call would still compile but would store
   * each view in the wrong field.
   */
  private VideoStreamPaidFragmentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animLike, @NonNull LottieAnimationView animStars,
      @NonNull ImageView avatar, @NonNull FrameLayout avatarContainer, @NonNull ImageView border,
      @NonNull TextView fromUserText, @NonNull TextView giftTypeText, @NonNull ImageView image,
      @NonNull ConstraintLayout infoContainer, @NonNull FrameLayout mainContainer,
      @NonNull BorderTextView multiplierValue, @NonNull ImageView paidBackground,
      @NonNull LinearLayout textContainer) {
    this.rootView = rootView;
    this.animLike = animLike;
    this.animStars = animStars;
    this.avatar = avatar;
    this.avatarContainer = avatarContainer;
    this.border = border;
    this.fromUserText = fromUserText;
    this.giftTypeText = giftTypeText;
    this.image = image;
    this.infoContainer = infoContainer;
    this.mainContainer = mainContainer;
    this.multiplierValue = multiplierValue;
    this.paidBackground = paidBackground;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoStreamPaidFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params are applied, and the returned root is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoStreamPaidFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root that bind
    // expects. Attaching is done separately and requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.video_stream_paid_fragment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoStreamPaidFragmentItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // The first lookup that yields null breaks out with id still naming it. Example: if
    // avatar_container is missing, the three views found before it are dropped and the message
    // names avatar_container.
    missingId: {
      id = R.id.anim_like;
      // Both animation lookups are typed by assignment, so a view with this id of another class
      // throws ClassCastException here.
      LottieAnimationView animLike = ViewBindings.findChildViewById(rootView, id);
      if (animLike == null) {
        break missingId;
      }

      id = R.id.anim_stars;
      LottieAnimationView animStars = ViewBindings.findChildViewById(rootView, id);
      if (animStars == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_container;
      FrameLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.border;
      ImageView border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.from_user_text;
      TextView fromUserText = ViewBindings.findChildViewById(rootView, id);
      if (fromUserText == null) {
        break missingId;
      }

      id = R.id.gift_type_text;
      TextView giftTypeText = ViewBindings.findChildViewById(rootView, id);
      if (giftTypeText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info_container;
      ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.main_container;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.multiplier_value;
      // The found view must be a BorderTextView or a subclass; any other type throws
      // ClassCastException at this assignment.
      BorderTextView multiplierValue = ViewBindings.findChildViewById(rootView, id);
      if (multiplierValue == null) {
        break missingId;
      }

      id = R.id.paid_background;
      ImageView paidBackground = ViewBindings.findChildViewById(rootView, id);
      if (paidBackground == null) {
        break missingId;
      }

      id = R.id.text_container;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups returned non-null. The cast of the root throws
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      return new VideoStreamPaidFragmentItemBinding((ConstraintLayout) rootView, animLike,
          animStars, avatar, avatarContainer, border, fromUserText, giftTypeText, image,
          infoContainer, mainContainer, multiplierValue, paidBackground, textContainer);
    }
    // Converts the remaining id into its package:id/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
