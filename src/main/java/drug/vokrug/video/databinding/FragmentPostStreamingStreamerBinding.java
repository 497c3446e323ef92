/*
 * Binds the fragment_post_streaming_streamer layout's ConstraintLayout root and twenty-two child
 * views to public final fields. The child views are a mix of platform, appcompat, material and
 * uikit widgets, plus a StreamStatItemView. Both inflate methods inflate the layout and pass the
 * root to bind. bind looks up each child by id in a fixed order and calls the private constructor
 * only after all twenty-two lookups succeed. The first lookup that returns null stops the chain
 * and becomes a NullPointerException naming that id. Callers then reach each child through its
 * field and the root through getRoot.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import drug.vokrug.uikit.UserInfoView;
import drug.vokrug.uikit.l10n.LocalizedTextView;
import drug.vokrug.uikit.widget.AvatarView;
import drug.vokrug.uikit.widget.WavesView;
import drug.vokrug.video.R;
import drug.vokrug.video.presentation.streaming.poststreaming.StreamStatItemView;

public final class FragmentPostStreamingStreamerBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final ConstraintLayout avatarContainer;

  /**
   * Typed as plain View, so callers get only View methods on it unless they cast.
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
  public final LinearLayout itemsContainter;

  @NonNull
  public final ScrollView itemsScrollContainer;

  @NonNull
  public final TextView postStreamCaption;

  @NonNull
  public final MaterialButton sendThanksToFansBtn;

  /**
   * Also a plain View, so no widget-specific methods are available through this field.
   */
  @NonNull
  public final View statusBarShadow;

  @NonNull
  public final TextView streamBlockedCaption;

  @NonNull
  public final TextView streamTime;

  /**
   * The one field typed with a class from the video presentation package, so the layout must
   * declare a StreamStatItemView under the streaming_hints id.
   */
  @NonNull
  public final StreamStatItemView streamingHints;

  @NonNull
  public final LinearLayout streamingHintsContainer;

  @NonNull
  public final AppCompatTextView streamingHintsLabel;

  @NonNull
  public final ConstraintLayout streamingHintsPart;

  @NonNull
  public final LocalizedTextView streamingIsOverLabel;

  @NonNull
  public final UserInfoView userInfo;

  @NonNull
  public final ConstraintLayout userInfoContainter;

  @NonNull
  public final WavesView waves;

  private FragmentPostStreamingStreamerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatar, @NonNull ConstraintLayout avatarContainer,
      @NonNull View avatarStroke, @NonNull AppCompatImageView bgBlur,
      @NonNull AppCompatImageView blockedIcon, @NonNull ImageView close,
      @NonNull ConstraintLayout header, @NonNull LinearLayout itemsContainter,
      @NonNull ScrollView itemsScrollContainer, @NonNull TextView postStreamCaption,
      @NonNull MaterialButton sendThanksToFansBtn, @NonNull View statusBarShadow,
      @NonNull TextView streamBlockedCaption, @NonNull TextView streamTime,
      @NonNull StreamStatItemView streamingHints, @NonNull LinearLayout streamingHintsContainer,
      @NonNull AppCompatTextView streamingHintsLabel, @NonNull ConstraintLayout streamingHintsPart,
      @NonNull LocalizedTextView streamingIsOverLabel, @NonNull UserInfoView userInfo,
      @NonNull ConstraintLayout userInfoContainter, @NonNull WavesView waves) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarContainer = avatarContainer;
    this.avatarStroke = avatarStroke;
    this.bgBlur = bgBlur;
    this.blockedIcon = blockedIcon;
    this.close = close;
    this.header = header;
    this.itemsContainter = itemsContainter;
    this.itemsScrollContainer = itemsScrollContainer;
    this.postStreamCaption = postStreamCaption;
    this.sendThanksToFansBtn = sendThanksToFansBtn;
    this.statusBarShadow = statusBarShadow;
    this.streamBlockedCaption = streamBlockedCaption;
    this.streamTime = streamTime;
    this.streamingHints = streamingHints;
    this.streamingHintsContainer = streamingHintsContainer;
    this.streamingHintsLabel = streamingHintsLabel;
    this.streamingHintsPart = streamingHintsPart;
    this.streamingIsOverLabel = streamingIsOverLabel;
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
  public static FragmentPostStreamingStreamerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params and the root is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostStreamingStreamerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used by the inflater for layout params only. addView below does
    // the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_post_streaming_streamer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostStreamingStreamerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Each null lookup breaks out here with id unchanged, so id names the first absent view. For
    // example, with avatar present and avatar_container absent, the chain stops at the second
    // lookup, the message names avatar_container, and the remaining twenty lookups never run.
    missingId: {
      id = R.id.avatar;
      // findChildViewById is generic, so the returned view is cast to the declared type on
      // assignment; a view of another class under this id throws ClassCastException here instead
      // of the missing-view exception.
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

      // findChildViewById searches only below rootView, so the close id, which
      // fragment_post_streaming_layout also uses, resolves to the view inside this layout.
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

      // The lookup id items_containter and the field name match as written; renaming one without
      // the other in the layout breaks this lookup.
      id = R.id.items_containter;
      LinearLayout itemsContainter = ViewBindings.findChildViewById(rootView, id);
      if (itemsContainter == null) {
        break missingId;
      }

      id = R.id.items_scroll_container;
      ScrollView itemsScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemsScrollContainer == null) {
        break missingId;
      }

      id = R.id.post_stream_caption;
      TextView postStreamCaption = ViewBindings.findChildViewById(rootView, id);
      if (postStreamCaption == null) {
        break missingId;
      }

      id = R.id.send_thanks_to_fans_btn;
      MaterialButton sendThanksToFansBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendThanksToFansBtn == null) {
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

      id = R.id.stream_time;
      TextView streamTime = ViewBindings.findChildViewById(rootView, id);
      if (streamTime == null) {
        break missingId;
      }

      // The lookup succeeds only if the view under this id is a StreamStatItemView, since the
      // assignment casts to that type.
      id = R.id.streaming_hints;
      StreamStatItemView streamingHints = ViewBindings.findChildViewById(rootView, id);
      if (streamingHints == null) {
        break missingId;
      }

      id = R.id.streaming_hints_container;
      LinearLayout streamingHintsContainer = ViewBindings.findChildViewById(rootView, id);
      if (streamingHintsContainer == null) {
        break missingId;
      }

      id = R.id.streaming_hints_label;
      AppCompatTextView streamingHintsLabel = ViewBindings.findChildViewById(rootView, id);
      if (streamingHintsLabel == null) {
        break missingId;
      }

      id = R.id.streaming_hints_part;
      ConstraintLayout streamingHintsPart = ViewBindings.findChildViewById(rootView, id);
      if (streamingHintsPart == null) {
        break missingId;
      }

      id = R.id.streaming_is_over_label;
      LocalizedTextView streamingIsOverLabel = ViewBindings.findChildViewById(rootView, id);
      if (streamingIsOverLabel == null) {
        break missingId;
      }

      id = R.id.user_info;
      UserInfoView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // Like items_containter, this id is spelled as in the layout, and the field follows that
      // spelling.
      id = R.id.user_info_containter;
      ConstraintLayout userInfoContainter = ViewBindings.findChildViewById(rootView, id);
      if (userInfoContainter == null) {
        break missingId;
      }

      id = R.id.waves;
      WavesView waves = ViewBindings.findChildViewById(rootView, id);
      if (waves == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout. No lookup checks the root's own type, so a
      // different root fails this cast only after all twenty-two children were found.
      return new FragmentPostStreamingStreamerBinding((ConstraintLayout) rootView, avatar,
          avatarContainer, avatarStroke, bgBlur, blockedIcon, close, header, itemsContainter,
          itemsScrollContainer, postStreamCaption, sendThanksToFansBtn, statusBarShadow,
          streamBlockedCaption, streamTime, streamingHints, streamingHintsContainer,
          streamingHintsLabel, streamingHintsPart, streamingIsOverLabel, userInfo,
          userInfoContainter, waves);
    }
    // getResourceName converts the numeric id to its package:type/entry name, so the message
    // identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
