/*
 * Binds the video layout, a FrameLayout root with twelve required children: an ExoPlayer
 * AspectRatioFrameLayout, a TextureView, a ConstraintLayout and a PlaybackControl, two text views,
 * four image views, a FrameLayout and a CircleProgress. inflate builds the tree from
 * R.layout.fragment_video and passes it to bind. bind resolves the twelve ids in alphabetical
 * order and throws on the first one that is absent. A holder is only ever built with every field
 * filled, so callers may use any field without null checks.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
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

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import drug.vokrug.R;
import drug.vokrug.messaging.video.PlaybackControl;
import drug.vokrug.uikit.widget.progressbar.CircleProgress;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final PlaybackControl playbackControl;

  @NonNull
  public final ConstraintLayout playbackControls;

  @NonNull
  public final TextView playbackTime;

  @NonNull
  public final AspectRatioFrameLayout playerHolder;

  @NonNull
  public final FrameLayout preview;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final CircleProgress progress;

  @NonNull
  public final ImageView send;

  @NonNull
  public final ImageView startPlayAction;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextureView videoSurfaceView;

  /**
   * Private; takes the root plus twelve views. The argument order matches the field order and the
   * lookup order in bind, so a new view has to be added in all three places.
   */
  private FragmentVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView playPause,
      @NonNull PlaybackControl playbackControl, @NonNull ConstraintLayout playbackControls,
      @NonNull TextView playbackTime, @NonNull AspectRatioFrameLayout playerHolder,
      @NonNull FrameLayout preview, @NonNull ImageView previewImage,
      @NonNull CircleProgress progress, @NonNull ImageView send,
      @NonNull ImageView startPlayAction, @NonNull TextView totalTime,
      @NonNull TextureView videoSurfaceView) {
    this.rootView = rootView;
    this.playPause = playPause;
    this.playbackControl = playbackControl;
    this.playbackControls = playbackControls;
    this.playbackTime = playbackTime;
    this.playerHolder = playerHolder;
    this.preview = preview;
    this.previewImage = previewImage;
    this.progress = progress;
    this.send = send;
    this.startPlayAction = startPlayAction;
    this.totalTime = totalTime;
    this.videoSurfaceView = videoSurfaceView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to add the root to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps one path for both
    // choices. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.play_pause;
      ImageView playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      // playback_control and playback_controls are separate ids with different types,
      // PlaybackControl and ConstraintLayout. If the layout swapped them, the null check would
      // pass but the typed assignment would fail with ClassCastException.
      id = R.id.playback_control;
      PlaybackControl playbackControl = ViewBindings.findChildViewById(rootView, id);
      if (playbackControl == null) {
        break missingId;
      }

      id = R.id.playback_controls;
      ConstraintLayout playbackControls = ViewBindings.findChildViewById(rootView, id);
      if (playbackControls == null) {
        break missingId;
      }

      id = R.id.playback_time;
      TextView playbackTime = ViewBindings.findChildViewById(rootView, id);
      if (playbackTime == null) {
        break missingId;
      }

      id = R.id.player_holder;
      AspectRatioFrameLayout playerHolder = ViewBindings.findChildViewById(rootView, id);
      if (playerHolder == null) {
        break missingId;
      }

      id = R.id.preview;
      FrameLayout preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.preview_image;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.progress;
      CircleProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.send;
      ImageView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.start_play_action;
      ImageView startPlayAction = ViewBindings.findChildViewById(rootView, id);
      if (startPlayAction == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.video_surface_view;
      // This is the last lookup; reaching the return below means all twelve ids were found.
      TextureView videoSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (videoSurfaceView == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a FrameLayout.
      return new FragmentVideoBinding((FrameLayout) rootView, playPause, playbackControl,
          playbackControls, playbackTime, playerHolder, preview, previewImage, progress, send,
          startPlayAction, totalTime, videoSurfaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if play_pause is present but playback_time and send are absent, the break
    // happens at playback_time, and the message names only that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
