/*
 * Wraps a frame item that holds a single competition banner view and exposes that banner as a
 * field. Both inflate overloads end in bind. bind finds the banner by id under the root and builds
 * the binding, or throws naming the id when the banner is absent. The root must be a FrameLayout
 * because bind casts it.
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

import drug.vokrug.uikit.widget.competitionbanner.VideoStreamCompetitionBannerView;
import drug.vokrug.video.R;

public final class StreamListCompetitionBannerItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VideoStreamCompetitionBannerView bannerView;

  private StreamListCompetitionBannerItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull VideoStreamCompetitionBannerView bannerView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamListCompetitionBannerItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamListCompetitionBannerItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater apply the parent's layout params without
    // adding the view. The add happens below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.stream_list_competition_banner_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamListCompetitionBannerItemViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported.
    int id;
    missingId: {
      id = R.id.banner_view;
      VideoStreamCompetitionBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      return new StreamListCompetitionBannerItemViewBinding((FrameLayout) rootView, bannerView);
    }
    // Reached only through the break, so id is R.id.banner_view here, and getResourceName turns it
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
