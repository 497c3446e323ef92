/*
 * Turns the video_streaming_main_fragment layout into a typed handle on its ConstraintLayout root
 * and three FrameLayout layers found by id: post-streaming, controls and video. inflate creates
 * the tree and passes the root to bind. bind fetches the layers in that order and builds the
 * binding only after all three are found.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.video.R;

public final class VideoStreamingMainFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout postStreamingLayer;

  @NonNull
  public final FrameLayout streamingControlsLayer;

  @NonNull
  public final FrameLayout streamingVideoLayer;

  private VideoStreamingMainFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout postStreamingLayer, @NonNull FrameLayout streamingControlsLayer,
      @NonNull FrameLayout streamingVideoLayer) {
    this.rootView = rootView;
    this.postStreamingLayer = postStreamingLayer;
    this.streamingControlsLayer = streamingControlsLayer;
    this.streamingVideoLayer = streamingVideoLayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoStreamingMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoStreamingMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater read the root's layout_width and
    // layout_height as the parent's layout params without adding it. As a result, bind receives
    // the root and not the parent.
    View root = inflater.inflate(R.layout.video_streaming_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoStreamingMainFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // For example, if post_streaming_layer is found and streaming_controls_layer is not, the break
    // leaves id on streaming_controls_layer. The message then names that view, and
    // streaming_video_layer is never searched.
    missingId: {
      id = R.id.post_streaming_layer;
      FrameLayout postStreamingLayer = ViewBindings.findChildViewById(rootView, id);
      if (postStreamingLayer == null) {
        break missingId;
      }

      id = R.id.streaming_controls_layer;
      FrameLayout streamingControlsLayer = ViewBindings.findChildViewById(rootView, id);
      if (streamingControlsLayer == null) {
        break missingId;
      }

      id = R.id.streaming_video_layer;
      FrameLayout streamingVideoLayer = ViewBindings.findChildViewById(rootView, id);
      if (streamingVideoLayer == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing layer is reported
      // before a wrong root type could raise ClassCastException.
      return new VideoStreamingMainFragmentBinding((ConstraintLayout) rootView, postStreamingLayer,
          streamingControlsLayer, streamingVideoLayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
