/*
 * Declares the data-binding base for the score layout: four views from the layout plus a bindable
 * integer score that a subclass must be able to set. Every inflate overload passes the layout id
 * to ViewDataBinding.inflateInternal, and bind passes it to ViewDataBinding.bind. The overloads
 * without a component argument pass DataBindingUtil's default component. The concrete subclass
 * supplies setFixScore and the binding steps.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import drug.vokrug.video.R;

public abstract class StreamScoreLayoutBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView ratingIcon;

  @NonNull
  public final ConstraintLayout ratingLayout;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final AppCompatImageView shadowRatingIcon;

  /**
   * Holds the last value given to setFixScore; the subclass setter writes it directly and
   * getFixScore reads it back.
   */
  @Bindable
  protected int mFixScore;

  public StreamScoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ratingIcon, ConstraintLayout ratingLayout, TextView ratingText,
      AppCompatImageView shadowRatingIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingIcon = ratingIcon;
    this.ratingLayout = ratingLayout;
    this.ratingText = ratingText;
    this.shadowRatingIcon = shadowRatingIcon;
  }

  /**
   * Implemented by the concrete binding; getFixScore only reports what that setter stored.
   */
  public abstract void setFixScore(int fixScore);

  public int getFixScore() {
    return mFixScore;
  }

  @NonNull
  public static StreamScoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which stays null unless one was registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StreamScoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StreamScoreLayoutBinding>inflateInternal(inflater, R.layout.stream_score_layout, root, attachToRoot, component);
  }

  @NonNull
  public static StreamScoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StreamScoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StreamScoreLayoutBinding>inflateInternal(inflater, R.layout.stream_score_layout, null, false, component);
  }

  public static StreamScoreLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StreamScoreLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind uses the layout id to pick the binding for this view, and the cast
    // expects a view inflated from stream_score_layout.
    return (StreamScoreLayoutBinding)bind(component, view, R.layout.stream_score_layout);
  }
}
