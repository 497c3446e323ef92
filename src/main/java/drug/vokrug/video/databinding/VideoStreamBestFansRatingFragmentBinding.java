/*
 * Holds direct references to the views of the video_stream_best_fans_rating_fragment layout, so
 * callers do not have to repeat id lookups. Both inflate overloads inflate the layout detached and
 * optionally add it to a parent. They then pass the root to bind, which looks up each required
 * child by id and builds the immutable holder only when every lookup succeeds. If any child is
 * absent, bind throws a NullPointerException naming the first missing id.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.widget.FanRatingView;
import drug.vokrug.video.R;

public final class VideoStreamBestFansRatingFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final FanRatingView emptyPlaceFan;

  @NonNull
  public final FanRatingView firstPlaceFan;

  @NonNull
  public final FanRatingView secondPlaceFan;

  @NonNull
  public final FanRatingView thirdPlaceFan;

  private VideoStreamBestFansRatingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull FanRatingView emptyPlaceFan,
      @NonNull FanRatingView firstPlaceFan, @NonNull FanRatingView secondPlaceFan,
      @NonNull FanRatingView thirdPlaceFan) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.emptyPlaceFan = emptyPlaceFan;
    this.firstPlaceFan = firstPlaceFan;
    this.secondPlaceFan = secondPlaceFan;
    this.thirdPlaceFan = thirdPlaceFan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoStreamBestFansRatingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout attributes are not resolved against any container,
    // and the result stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoStreamBestFansRatingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the root view itself is returned rather than
    // the parent. The parent is still passed so that the root receives layout params suited to it.
    View root = inflater.inflate(R.layout.video_stream_best_fans_rating_fragment, parent, false);
    // When attaching, parent is dereferenced, so passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoStreamBestFansRatingFragmentBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup being attempted, so after a break it names the first view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labelled block. Falling off its end cannot happen,
    // because its last statement returns.
    missingId: {
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.empty_place_fan;
      FanRatingView emptyPlaceFan = (FanRatingView) ViewBindings.findChildViewById(rootView, id);
      if (emptyPlaceFan == null) {
        break missingId;
      }

      id = R.id.first_place_fan;
      FanRatingView firstPlaceFan = (FanRatingView) ViewBindings.findChildViewById(rootView, id);
      if (firstPlaceFan == null) {
        break missingId;
      }

      id = R.id.second_place_fan;
      FanRatingView secondPlaceFan = (FanRatingView) ViewBindings.findChildViewById(rootView, id);
      if (secondPlaceFan == null) {
        break missingId;
      }

      id = R.id.third_place_fan;
      FanRatingView thirdPlaceFan = (FanRatingView) ViewBindings.findChildViewById(rootView, id);
      if (thirdPlaceFan == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new VideoStreamBestFansRatingFragmentBinding((ConstraintLayout) rootView,
          backgroundView, emptyPlaceFan, firstPlaceFan, secondPlaceFan, thirdPlaceFan);
    }
    // getResourceName turns the numeric id into its resource name for the message. For example, if
    // only the third-place view is absent, the message names the third-place id, because the
    // earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
