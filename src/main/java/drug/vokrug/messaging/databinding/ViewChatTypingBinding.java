/*
 * Binds the view_chat_typing layout: a FrameLayout root with an animation_root LinearLayout, two
 * AvatarsRowLayout views (photos and photos2) and two SquareImageView views (recording and
 * typing). inflate creates the tree and passes its root to bind. bind resolves these five children
 * and builds the binding only when all are present; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package drug.vokrug.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.messaging.R;
import drug.vokrug.uikit.hacks.SquareImageView;
import drug.vokrug.uikit.widget.shape.AvatarsRowLayout;

public final class ViewChatTypingBinding implements ViewBinding {
  /**
   * Set from bind's argument after a cast to FrameLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout animationRoot;

  @NonNull
  public final AvatarsRowLayout photos;

  @NonNull
  public final AvatarsRowLayout photos2;

  @NonNull
  public final SquareImageView recording;

  @NonNull
  public final SquareImageView typing;

  private ViewChatTypingBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout animationRoot, @NonNull AvatarsRowLayout photos,
      @NonNull AvatarsRowLayout photos2, @NonNull SquareImageView recording,
      @NonNull SquareImageView typing) {
    this.rootView = rootView;
    this.animationRoot = animationRoot;
    this.photos = photos;
    this.photos2 = photos2;
    this.recording = recording;
    this.typing = typing;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatTypingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatTypingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; attachToRoot is false and addView below attaches
    // when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_chat_typing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatTypingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Checks run in field order, so if photos2 and typing are both absent, the exception names
    // photos2, the first to fail.
    missingId: {
      id = R.id.animation_root;
      LinearLayout animationRoot = ViewBindings.findChildViewById(rootView, id);
      if (animationRoot == null) {
        break missingId;
      }

      id = R.id.photos;
      AvatarsRowLayout photos = ViewBindings.findChildViewById(rootView, id);
      if (photos == null) {
        break missingId;
      }

      id = R.id.photos2;
      AvatarsRowLayout photos2 = ViewBindings.findChildViewById(rootView, id);
      if (photos2 == null) {
        break missingId;
      }

      id = R.id.recording;
      SquareImageView recording = ViewBindings.findChildViewById(rootView, id);
      if (recording == null) {
        break missingId;
      }

      id = R.id.typing;
      SquareImageView typing = ViewBindings.findChildViewById(rootView, id);
      if (typing == null) {
        break missingId;
      }

      return new ViewChatTypingBinding((FrameLayout) rootView, animationRoot, photos, photos2,
          recording, typing);
    }
    // getResourceName turns the int id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
