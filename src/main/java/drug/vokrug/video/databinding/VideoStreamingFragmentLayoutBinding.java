/*
 * Turns the video_streaming_fragment_layout layout into a typed handle. inflate builds the view
 * tree and passes its root to bind, and bind finds the one required FrameLayout,
 * streaming_container, below that root and stores both. If the container is absent, binding stops
 * with a NullPointerException that names the id.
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

public final class VideoStreamingFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout streamingContainer;

  private VideoStreamingFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout streamingContainer) {
    this.rootView = rootView;
    this.streamingContainer = streamingContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoStreamingFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoStreamingFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root rather than the parent, and
    // the root is then added by hand below. If attachToParent is true and parent is null, addView
    // throws.
    View root = inflater.inflate(R.layout.video_streaming_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoStreamingFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.streaming_container;
      // findChildViewById checks only descendants of rootView, so a root that is not a ViewGroup
      // reports streaming_container as missing.
      FrameLayout streamingContainer = ViewBindings.findChildViewById(rootView, id);
      if (streamingContainer == null) {
        break missingId;
      }

      return new VideoStreamingFragmentLayoutBinding((ConstraintLayout) rootView, streamingContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
