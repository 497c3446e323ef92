/*
 * Binds the fragment_post_streaming_layout root and six child views to typed fields. Both inflate
 * methods inflate the layout and hand the root to bind. bind looks up each child by id in a fixed
 * order and constructs the binding only when all six lookups succeed. A failed lookup ends the
 * search and becomes an exception naming that id, so a returned binding never holds a null view.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.widget.BadgeView;
import drug.vokrug.video.R;

public final class FragmentPostStreamingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout avatarLayout;

  @NonNull
  public final BadgeView badge;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView nick;

  @NonNull
  public final ImageView postStreamUserAvatar;

  @NonNull
  public final FrameLayout statsContent;

  private FragmentPostStreamingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout avatarLayout, @NonNull BadgeView badge, @NonNull ImageView close,
      @NonNull TextView nick, @NonNull ImageView postStreamUserAvatar,
      @NonNull FrameLayout statsContent) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.badge = badge;
    this.close = close;
    this.nick = nick;
    this.postStreamUserAvatar = postStreamUserAvatar;
    this.statsContent = statsContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostStreamingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root has no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostStreamingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent's layout params type be used;
    // the attach, if requested, is a plain addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_post_streaming_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostStreamingLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, starting with avatar_layout, so when several views are
    // absent only the first one in this order is reported.
    missingId: {
      id = R.id.avatar_layout;
      FrameLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.badge;
      BadgeView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.nick;
      TextView nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.post_stream_user_avatar;
      ImageView postStreamUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (postStreamUserAvatar == null) {
        break missingId;
      }

      id = R.id.stats_content;
      FrameLayout statsContent = ViewBindings.findChildViewById(rootView, id);
      if (statsContent == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and a differently typed root throws
      // ClassCastException here.
      return new FragmentPostStreamingLayoutBinding((ConstraintLayout) rootView, avatarLayout,
          badge, close, nick, postStreamUserAvatar, statsContent);
    }
    // The message carries the full resource name from getResourceName, not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
