/*
 * Plain view binding for the streaming fragment layout: inflate builds the view tree from
 * R.layout.video_streaming_fragment, and bind looks up its single required child, a
 * DeviceCameraPreview, and holds it next to the FrameLayout root.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.video.R;

import zennonia.ui.DeviceCameraPreview;

public final class VideoStreamingFragmentBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DeviceCameraPreview videoPreview;

  private VideoStreamingFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull DeviceCameraPreview videoPreview) {
    this.rootView = rootView;
    this.videoPreview = videoPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoStreamingFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left with break when the preview is missing, so control falls through
    // to the error path with id still set.
    missingId: {
      id = R.id.video_preview;
      DeviceCameraPreview videoPreview = ViewBindings.findChildViewById(rootView, id);
      if (videoPreview == null) {
        break missingId;
      }

      return new VideoStreamingFragmentBinding((FrameLayout) rootView, videoPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without the preview fails at bind time with an exception naming the missing id
    // resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VideoStreamingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoStreamingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that bind receives the layout root itself; when
    // attaching, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.video_streaming_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
