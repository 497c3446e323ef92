/*
 * Binds the video_stream_paid_list_fragment layout, whose FrameLayout root holds one required
 * VideoStreamPaidRecyclerView. inflate leaves attaching to an explicit addView. bind then fetches
 * the recycler by id and wraps it together with the root, or throws a NullPointerException naming
 * the id if the recycler is absent.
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
import drug.vokrug.video.presentation.paid.VideoStreamPaidRecyclerView;

public final class VideoStreamPaidListFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VideoStreamPaidRecyclerView recycler;

  private VideoStreamPaidListFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull VideoStreamPaidRecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoStreamPaidListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoStreamPaidListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the inflated root and never the parent.
    View root = inflater.inflate(R.layout.video_stream_paid_list_fragment, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoStreamPaidListFragmentBinding bind(@NonNull View rootView) {
    // Only one lookup runs, so after a break id can only be the recycler's id.
    int id;
    missingId: {
      id = R.id.recycler;
      VideoStreamPaidRecyclerView recycler =
          (VideoStreamPaidRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new VideoStreamPaidListFragmentBinding((FrameLayout) rootView, recycler);
    }
    // Resolves the numeric id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
