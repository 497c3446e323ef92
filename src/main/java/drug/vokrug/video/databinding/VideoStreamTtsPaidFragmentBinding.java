/*
 * Holds typed references to the views of the paid text-to-speech layout: avatar and its stroke,
 * diamond icon and amount, dot and sound icons, message text, scroll view, two Lottie animations
 * and the user info view. Both inflate overloads end in bind, and bind can also be called directly
 * on an existing view. bind looks up each required child by id in a fixed order. It throws a
 * NullPointerException naming the first id it cannot find, and otherwise builds the holder through
 * the private constructor. getRoot and the public root field return the same top-level
 * ConstraintLayout.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import drug.vokrug.uikit.UserInfoView;
import drug.vokrug.video.R;

@SuppressWarnings("all")
public final class VideoStreamTtsPaidFragmentBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; bind passes the same object for the public root field, so
   * the two always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatarStroke;

  @NonNull
  public final TextView diamondAmountText;

  @NonNull
  public final AppCompatImageView diamondIcon;

  @NonNull
  public final AppCompatImageView dotIcon;

  @NonNull
  public final AppCompatImageView iconSound;

  @NonNull
  public final ConstraintLayout infoWrapper;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final LottieAnimationView ttsCountdownAnim;

  @NonNull
  public final LottieAnimationView ttsPlayingAnim;

  @NonNull
  public final UserInfoView userInfo;

  private VideoStreamTtsPaidFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull ImageView avatarStroke,
      @NonNull TextView diamondAmountText, @NonNull AppCompatImageView diamondIcon,
      @NonNull AppCompatImageView dotIcon, @NonNull AppCompatImageView iconSound,
      @NonNull ConstraintLayout infoWrapper, @NonNull AppCompatTextView messageText,
      @NonNull ConstraintLayout root, @NonNull HorizontalScrollView scrollView,
      @NonNull LottieAnimationView ttsCountdownAnim, @NonNull LottieAnimationView ttsPlayingAnim,
      @NonNull UserInfoView userInfo) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarStroke = avatarStroke;
    this.diamondAmountText = diamondAmountText;
    this.diamondIcon = diamondIcon;
    this.dotIcon = dotIcon;
    this.iconSound = iconSound;
    this.infoWrapper = infoWrapper;
    this.messageText = messageText;
    this.root = root;
    this.scrollView = scrollView;
    this.ttsCountdownAnim = ttsCountdownAnim;
    this.ttsPlayingAnim = ttsPlayingAnim;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoStreamTtsPaidFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoStreamTtsPaidFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the parent only supplies layout parameters, and then adds the
    // view by hand; attachToParent true therefore needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.video_stream_tts_paid_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoStreamTtsPaidFragmentBinding bind(@NonNull View rootView) {
    // Keeps the id of the most recent lookup, so after a break the error message names exactly the
    // view that was missing.
    int id;
    // Labelled block: any failed lookup breaks out to the throw below, and full success returns
    // from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches, which triggers the break.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_stroke;
      ImageView avatarStroke = ViewBindings.findChildViewById(rootView, id);
      if (avatarStroke == null) {
        break missingId;
      }

      id = R.id.diamond_amount_text;
      TextView diamondAmountText = ViewBindings.findChildViewById(rootView, id);
      if (diamondAmountText == null) {
        break missingId;
      }

      id = R.id.diamond_icon;
      AppCompatImageView diamondIcon = ViewBindings.findChildViewById(rootView, id);
      if (diamondIcon == null) {
        break missingId;
      }

      id = R.id.dot_icon;
      AppCompatImageView dotIcon = ViewBindings.findChildViewById(rootView, id);
      if (dotIcon == null) {
        break missingId;
      }

      id = R.id.icon_sound;
      AppCompatImageView iconSound = ViewBindings.findChildViewById(rootView, id);
      if (iconSound == null) {
        break missingId;
      }

      id = R.id.info_wrapper;
      ConstraintLayout infoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (infoWrapper == null) {
        break missingId;
      }

      id = R.id.message_text;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Needs no lookup because it is rootView itself; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tts_countdown_anim;
      LottieAnimationView ttsCountdownAnim = ViewBindings.findChildViewById(rootView, id);
      if (ttsCountdownAnim == null) {
        break missingId;
      }

      id = R.id.tts_playing_anim;
      LottieAnimationView ttsPlayingAnim = ViewBindings.findChildViewById(rootView, id);
      if (ttsPlayingAnim == null) {
        break missingId;
      }

      id = R.id.user_info;
      UserInfoView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      return new VideoStreamTtsPaidFragmentBinding((ConstraintLayout) rootView, avatar,
          avatarStroke, diamondAmountText, diamondIcon, dotIcon, iconSound, infoWrapper,
          messageText, root, scrollView, ttsCountdownAnim, ttsPlayingAnim, userInfo);
    }
    // Turns the numeric id into its resource name; for a missing avatar the name has the form
    // <package>:id/avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
