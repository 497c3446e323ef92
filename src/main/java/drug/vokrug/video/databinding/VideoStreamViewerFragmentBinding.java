/*
 * Holds the viewer layout, a FrameLayout root whose only required child is a SurfaceView used as
 * the video preview. Both inflate overloads inflate the layout detached, optionally add it to the
 * parent, and pass it to bind. bind throws a NullPointerException naming the id when the preview
 * is absent.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.video.R;

@SuppressWarnings("all")
public final class VideoStreamViewerFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SurfaceView videoPreview;

  private VideoStreamViewerFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull SurfaceView videoPreview) {
    this.rootView = rootView;
    this.videoPreview = videoPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoStreamViewerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoStreamViewerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes addView fail, so attaching requires a parent.
    View root = inflater.inflate(R.layout.video_stream_viewer_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoStreamViewerFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.video_preview;
      SurfaceView videoPreview = ViewBindings.findChildViewById(rootView, id);
      if (videoPreview == null) {
        break missingId;
      }

      return new VideoStreamViewerFragmentBinding((FrameLayout) rootView, videoPreview);
    }
    // Reached only when the lookup fails; id still holds R.id.video_preview, so the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
