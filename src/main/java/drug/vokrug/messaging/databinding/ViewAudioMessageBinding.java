/*
 * Binds an audio message view built on a ConstraintLayout: action and loader images, a container
 * frame, a seek bar, and text views for time, timer and notification. inflate creates the view
 * tree and passes it to bind. bind checks each id in turn, uses the root itself as content, and
 * builds the binding only when every lookup succeeds. The first missing id ends bind with a
 * NullPointerException carrying its resource name.
 */
package drug.vokrug.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.messaging.R;

public final class ViewAudioMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView action;

  @NonNull
  public final FrameLayout container;

  /**
   * Not found by id: bind assigns the root view here, so this field can never trigger a missing-id
   * failure.
   */
  @NonNull
  public final ConstraintLayout content;

  /**
   * Typed as ImageView here, while other layouts bind a view with the same id name as a
   * LottieAnimationView; the field type follows this layout only.
   */
  @NonNull
  public final ImageView loader;

  @NonNull
  public final TextView notification;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timer;

  /**
   * Private, so every instance comes from bind with all looked-up views already checked.
   */
  private ViewAudioMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView action,
      @NonNull FrameLayout container, @NonNull ConstraintLayout content,
      @NonNull ImageView loader, @NonNull TextView notification, @NonNull SeekBar seekBar,
      @NonNull TextView time, @NonNull TextView timer) {
    this.rootView = rootView;
    this.action = action;
    this.container = container;
    this.content = content;
    this.loader = loader;
    this.notification = notification;
    this.seekBar = seekBar;
    this.time = time;
    this.timer = timer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAudioMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAudioMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the manual addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_audio_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAudioMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.action;
      ImageView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is used directly, so there is no lookup or null check here; the cast requires the
      // root to be a ConstraintLayout.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.loader;
      ImageView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.notification;
      TextView notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // The same root reference fills both rootView and content.
      return new ViewAudioMessageBinding((ConstraintLayout) rootView, action, container, content,
          loader, notification, seekBar, time, timer);
    }
    // Because checks run in field order, a root that lacks both seek_bar and timer reports
    // seek_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
