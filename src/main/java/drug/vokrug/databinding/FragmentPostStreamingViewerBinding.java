/*
 * Wraps the post-streaming viewer layout, whose root is a ConstraintLayout, and holds its
 * seventeen required child views as final fields. These include the avatar views, header, labels,
 * the popular-streams RecyclerView, two MaterialButtons, user info and the waves view. Callers get
 * an instance in one of two ways: they inflate the layout through either inflate overload, or they
 * pass an already inflated root to bind. Both inflate overloads end in bind. bind looks up every
 * child by id in a fixed order and throws as soon as one is absent. Any instance a caller holds
 * therefore has every field set.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import drug.vokrug.R;
import drug.vokrug.uikit.UserInfoView;
import drug.vokrug.uikit.l10n.LocalizedTextView;
import drug.vokrug.uikit.widget.AvatarView;
import drug.vokrug.uikit.widget.WavesView;

public final class FragmentPostStreamingViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final ConstraintLayout avatarContainer;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View avatarStroke;

  @NonNull
  public final AppCompatImageView bgBlur;

  @NonNull
  public final AppCompatImageView blockedIcon;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView popularStreamsLabel;

  @NonNull
  public final RecyclerView popularStreamsList;

  @NonNull
  public final MaterialButton sendMessageBtn;

  /**
   * Also a plain View; the binding exposes no more specific type for it.
   */
  @NonNull
  public final View statusBarShadow;

  @NonNull
  public final TextView streamBlockedCaption;

  @NonNull
  public final LocalizedTextView streamingIsOverLabel;

  @NonNull
  public final MaterialButton subscribeBtn;

  @NonNull
  public final UserInfoView userInfo;

  /**
   * The field name follows the view id user_info_containter exactly, so renaming one without the
   * other breaks the lookup.
   */
  @NonNull
  public final ConstraintLayout userInfoContainter;

  @NonNull
  public final WavesView waves;

  /**
   * Private so that construction goes only through bind, which has already checked each argument
   * for null.
   */
  private FragmentPostStreamingViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatar, @NonNull ConstraintLayout avatarContainer,
      @NonNull View avatarStroke, @NonNull AppCompatImageView bgBlur,
      @NonNull AppCompatImageView blockedIcon, @NonNull ImageView close,
      @NonNull ConstraintLayout header, @NonNull TextView popularStreamsLabel,
      @NonNull RecyclerView popularStreamsList, @NonNull MaterialButton sendMessageBtn,
      @NonNull View statusBarShadow, @NonNull TextView streamBlockedCaption,
      @NonNull LocalizedTextView streamingIsOverLabel, @NonNull MaterialButton subscribeBtn,
      @NonNull UserInfoView userInfo, @NonNull ConstraintLayout userInfoContainter,
      @NonNull WavesView waves) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarContainer = avatarContainer;
    this.avatarStroke = avatarStroke;
    this.bgBlur = bgBlur;
    this.blockedIcon = blockedIcon;
    this.close = close;
    this.header = header;
    this.popularStreamsLabel = popularStreamsLabel;
    this.popularStreamsList = popularStreamsList;
    this.sendMessageBtn = sendMessageBtn;
    this.statusBarShadow = statusBarShadow;
    this.streamBlockedCaption = streamBlockedCaption;
    this.streamingIsOverLabel = streamingIsOverLabel;
    this.subscribeBtn = subscribeBtn;
    this.userInfo = userInfo;
    this.userInfoContainter = userInfoContainter;
    this.waves = waves;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostStreamingViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostStreamingViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of the parent. Attaching, when
    // asked for, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_post_streaming_viewer, parent, false);
    // A true attachToParent with a null parent reaches addView on null, so callers must pair them.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostStreamingViewerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id keeps the value
    // of the step that failed. For example, if avatar and avatar_container are found but
    // avatar_stroke is not, the exception names avatar_stroke.
    missingId: {
      id = R.id.avatar;
      // The generic lookup result is cast to the declared type, so a view with this id but of
      // another class fails with ClassCastException rather than reaching the null check.
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_container;
      ConstraintLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.avatar_stroke;
      View avatarStroke = ViewBindings.findChildViewById(rootView, id);
      if (avatarStroke == null) {
        break missingId;
      }

      id = R.id.bg_blur;
      AppCompatImageView bgBlur = ViewBindings.findChildViewById(rootView, id);
      if (bgBlur == null) {
        break missingId;
      }

      id = R.id.blocked_icon;
      AppCompatImageView blockedIcon = ViewBindings.findChildViewById(rootView, id);
      if (blockedIcon == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.popular_streams_label;
      TextView popularStreamsLabel = ViewBindings.findChildViewById(rootView, id);
      if (popularStreamsLabel == null) {
        break missingId;
      }

      id = R.id.popular_streams_list;
      RecyclerView popularStreamsList = ViewBindings.findChildViewById(rootView, id);
      if (popularStreamsList == null) {
        break missingId;
      }

      id = R.id.send_message_btn;
      MaterialButton sendMessageBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageBtn == null) {
        break missingId;
      }

      id = R.id.status_bar_shadow;
      View statusBarShadow = ViewBindings.findChildViewById(rootView, id);
      if (statusBarShadow == null) {
        break missingId;
      }

      id = R.id.stream_blocked_caption;
      TextView streamBlockedCaption = ViewBindings.findChildViewById(rootView, id);
      if (streamBlockedCaption == null) {
        break missingId;
      }

      id = R.id.streaming_is_over_label;
      LocalizedTextView streamingIsOverLabel = ViewBindings.findChildViewById(rootView, id);
      if (streamingIsOverLabel == null) {
        break missingId;
      }

      id = R.id.subscribe_btn;
      MaterialButton subscribeBtn = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBtn == null) {
        break missingId;
      }

      id = R.id.user_info;
      UserInfoView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.user_info_containter;
      ConstraintLayout userInfoContainter = ViewBindings.findChildViewById(rootView, id);
      if (userInfoContainter == null) {
        break missingId;
      }

      // The last check; reaching the constructor below means all seventeen lookups returned views.
      id = R.id.waves;
      WavesView waves = ViewBindings.findChildViewById(rootView, id);
      if (waves == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, otherwise this cast throws.
      return new FragmentPostStreamingViewerBinding((ConstraintLayout) rootView, avatar,
          avatarContainer, avatarStroke, bgBlur, blockedIcon, close, header, popularStreamsLabel,
          popularStreamsList, sendMessageBtn, statusBarShadow, streamBlockedCaption,
          streamingIsOverLabel, subscribeBtn, userInfo, userInfoContainter, waves);
    }
    // Runs only after a break; getResourceName turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
