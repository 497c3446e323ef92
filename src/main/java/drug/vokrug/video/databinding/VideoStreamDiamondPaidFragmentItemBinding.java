/*
 * Binds the video_stream_diamond_paid_fragment_item layout: three Lottie animation views, a gift
 * image, a user info strip and the root FrameLayout. inflate produces the layout detached and adds
 * it to the parent only on request, then delegates to bind. bind checks the required children one
 * at a time and throws a NullPointerException naming the first absent id. The public root field
 * and getRoot refer to the same FrameLayout that was passed to bind.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import drug.vokrug.uikit.widget.animationview.UserInfoStripAnimView;
import drug.vokrug.video.R;

public final class VideoStreamDiamondPaidFragmentItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView circleAnimationView;

  @NonNull
  public final LottieAnimationView dotsAnimationView;

  @NonNull
  public final LottieAnimationView giftAnimation;

  @NonNull
  public final ImageView giftImage;

  /**
   * Same object as rootView. It is the layout root itself rather than a child found by id, so it
   * can never cause a missing-view failure.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final UserInfoStripAnimView stripView;

  private VideoStreamDiamondPaidFragmentItemBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView circleAnimationView,
      @NonNull LottieAnimationView dotsAnimationView, @NonNull LottieAnimationView giftAnimation,
      @NonNull ImageView giftImage, @NonNull FrameLayout root,
      @NonNull UserInfoStripAnimView stripView) {
    this.rootView = rootView;
    this.circleAnimationView = circleAnimationView;
    this.dotsAnimationView = dotsAnimationView;
    this.giftAnimation = giftAnimation;
    this.giftImage = giftImage;
    this.root = root;
    this.stripView = stripView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoStreamDiamondPaidFragmentItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces an unattached item whose layout attributes are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoStreamDiamondPaidFragmentItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the item root is returned. The parent, if given, only
    // supplies matching layout params.
    View root = inflater.inflate(R.layout.video_stream_diamond_paid_fragment_item, parent, false);
    // Passing true with a null parent fails here, because parent is dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoStreamDiamondPaidFragmentItemBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so that the error after a break reports exactly the
    // lookup that failed.
    int id;
    missingId: {
      id = R.id.circle_animation_view;
      LottieAnimationView circleAnimationView =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (circleAnimationView == null) {
        break missingId;
      }

      id = R.id.dots_animation_view;
      LottieAnimationView dotsAnimationView =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (dotsAnimationView == null) {
        break missingId;
      }

      id = R.id.gift_animation;
      LottieAnimationView giftAnimation =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (giftAnimation == null) {
        break missingId;
      }

      id = R.id.gift_image;
      ImageView giftImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      // The root needs no lookup, only a cast. A root of another type throws ClassCastException
      // here, before the strip lookup runs.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.strip_view;
      UserInfoStripAnimView stripView =
          (UserInfoStripAnimView) ViewBindings.findChildViewById(rootView, id);
      if (stripView == null) {
        break missingId;
      }

      return new VideoStreamDiamondPaidFragmentItemBinding((FrameLayout) rootView,
          circleAnimationView, dotsAnimationView, giftAnimation, giftImage, root, stripView);
    }
    // Converts the remembered numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
