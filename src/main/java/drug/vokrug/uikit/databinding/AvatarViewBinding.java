/*
 * Binds the avatar_view layout: a FrameLayout root holding three AppCompatImageViews, a
 * LocalizedTextView and a LinearLayout badge. inflate creates the view tree and delegates to bind.
 * bind resolves the five children by ID in a fixed order and throws on the first one absent, so
 * every public field of a returned instance is set. Each bind call returns a new holder over the
 * given tree and keeps no state beyond its fields.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class AvatarViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatImageView avatarBinding;

  @NonNull
  public final AppCompatImageView streamCircle;

  @NonNull
  public final LocalizedTextView streamLabel;

  @NonNull
  public final LinearLayout streamingBadge;

  private AvatarViewBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView avatar,
      @NonNull AppCompatImageView avatarBinding, @NonNull AppCompatImageView streamCircle,
      @NonNull LocalizedTextView streamLabel, @NonNull LinearLayout streamingBadge) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarBinding = avatarBinding;
    this.streamCircle = streamCircle;
    this.streamLabel = streamLabel;
    this.streamingBadge = streamingBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break skips the return with id still naming the view
    // that was not found. For example, if only stream_label is absent, the message carries that
    // ID's resource name.
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_binding;
      AppCompatImageView avatarBinding = ViewBindings.findChildViewById(rootView, id);
      if (avatarBinding == null) {
        break missingId;
      }

      id = R.id.stream_circle;
      AppCompatImageView streamCircle = ViewBindings.findChildViewById(rootView, id);
      if (streamCircle == null) {
        break missingId;
      }

      id = R.id.stream_label;
      LocalizedTextView streamLabel = ViewBindings.findChildViewById(rootView, id);
      if (streamLabel == null) {
        break missingId;
      }

      id = R.id.streaming_badge;
      LinearLayout streamingBadge = ViewBindings.findChildViewById(rootView, id);
      if (streamingBadge == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout with a different root type throws
      // ClassCastException here.
      return new AvatarViewBinding((FrameLayout) rootView, avatar, avatarBinding, streamCircle,
          streamLabel, streamingBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AvatarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params derived from that
    // parent. A null parent is allowed only while attachToParent is false.
    View root = inflater.inflate(R.layout.avatar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
