/*
 * Abstract data-binding base for the streaming controls layout. It exposes the layout's views as
 * final fields, including compose views for actions, header, stats and the start-stream area,
 * containers for chat, rating, viewer score, stream goal and paid TTS, and a countdown animation.
 * It also holds a nested binding for the included low-volume notice. It keeps a view model of type
 * IVideoStreamingControlsViewModel in a @Bindable field that the subclass's setter must fill. The
 * non-deprecated inflate and bind overloads supply DataBindingUtil's default component and forward
 * to the deprecated overloads. Those call ViewDataBinding.inflateInternal or bind with this
 * layout's id.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import drug.vokrug.uikit.databinding.InnerNoticeLayoutBinding;
import drug.vokrug.uikit.l10n.LocalizedTextView;
import drug.vokrug.uikit.widget.GestureAwareFrameLayout;
import drug.vokrug.video.R;
import drug.vokrug.video.presentation.streaming.IVideoStreamingControlsViewModel;
import drug.vokrug.video.presentation.views.StreamStatesView;

public abstract class VideoStreamingControlsFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView actionsComposeView;

  @NonNull
  public final ConstraintLayout actionsWrapper;

  @NonNull
  public final ComposeView areaStartStreamUiWrapperCompose;

  @NonNull
  public final FrameLayout audioMutedIndicator;

  @NonNull
  public final ImageView bgStreamChat;

  @NonNull
  public final ImageView bgStreamHeader;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final LocalizedTextView cancelStreamStart;

  @NonNull
  public final FrameLayout chatFragment;

  @NonNull
  public final ConstraintLayout chatWrapper;

  @NonNull
  public final LottieAnimationView countdownTimerAnim;

  @NonNull
  public final ConstraintLayout countdownTimerWrapper;

  @NonNull
  public final FrameLayout diamondPaid;

  @NonNull
  public final ComposeView header;

  @NonNull
  public final View hintsTipAnchor;

  @NonNull
  public final ImageView likesAnimation;

  /**
   * A binding, not a view: it wraps an included layout, so its views are reached through its own
   * fields rather than findViewById on this root.
   */
  @NonNull
  public final InnerNoticeLayoutBinding lowVolumeNotice;

  @NonNull
  public final FrameLayout paid;

  @NonNull
  public final FrameLayout rating;

  @NonNull
  public final ConstraintLayout ratingWrapper;

  @NonNull
  public final ConstraintLayout rootContent;

  @NonNull
  public final GestureAwareFrameLayout rootGestureAware;

  @NonNull
  public final FrameLayout scoreViewersFragment;

  @NonNull
  public final ConstraintLayout scoreViewersWrapper;

  @Bindable
  protected IVideoStreamingControlsViewModel mBindingViewModel;

  @NonNull
  public final ComposeView statsComposeView;

  @NonNull
  public final FrameLayout streamGoalCompletedAnimation;

  @NonNull
  public final FrameLayout streamGoalFragment;

  @NonNull
  public final ConstraintLayout streamGoalWrapper;

  @NonNull
  public final TextView streamStartsInLabel;

  @NonNull
  public final StreamStatesView streamingState;

  @NonNull
  public final FrameLayout tts;

  @NonNull
  public final ConstraintLayout ttsWrapper;

  /**
   * Receives every view already resolved, so this class performs no lookups or null checks itself.
   * The first three arguments go unchanged to ViewDataBinding, where _localFieldCount sets how
   * many observable locals the binding tracks.
   */
  public VideoStreamingControlsFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView actionsComposeView, ConstraintLayout actionsWrapper,
      ComposeView areaStartStreamUiWrapperCompose, FrameLayout audioMutedIndicator,
      ImageView bgStreamChat, ImageView bgStreamHeader, Guideline bottomGuideline,
      LocalizedTextView cancelStreamStart, FrameLayout chatFragment, ConstraintLayout chatWrapper,
      LottieAnimationView countdownTimerAnim, ConstraintLayout countdownTimerWrapper,
      FrameLayout diamondPaid, ComposeView header, View hintsTipAnchor, ImageView likesAnimation,
      InnerNoticeLayoutBinding lowVolumeNotice, FrameLayout paid, FrameLayout rating,
      ConstraintLayout ratingWrapper, ConstraintLayout rootContent,
      GestureAwareFrameLayout rootGestureAware, FrameLayout scoreViewersFragment,
      ConstraintLayout scoreViewersWrapper, ComposeView statsComposeView,
      FrameLayout streamGoalCompletedAnimation, FrameLayout streamGoalFragment,
      ConstraintLayout streamGoalWrapper, TextView streamStartsInLabel,
      StreamStatesView streamingState, FrameLayout tts, ConstraintLayout ttsWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionsComposeView = actionsComposeView;
    this.actionsWrapper = actionsWrapper;
    this.areaStartStreamUiWrapperCompose = areaStartStreamUiWrapperCompose;
    this.audioMutedIndicator = audioMutedIndicator;
    this.bgStreamChat = bgStreamChat;
    this.bgStreamHeader = bgStreamHeader;
    this.bottomGuideline = bottomGuideline;
    this.cancelStreamStart = cancelStreamStart;
    this.chatFragment = chatFragment;
    this.chatWrapper = chatWrapper;
    this.countdownTimerAnim = countdownTimerAnim;
    this.countdownTimerWrapper = countdownTimerWrapper;
    this.diamondPaid = diamondPaid;
    this.header = header;
    this.hintsTipAnchor = hintsTipAnchor;
    this.likesAnimation = likesAnimation;
    this.lowVolumeNotice = lowVolumeNotice;
    this.paid = paid;
    this.rating = rating;
    this.ratingWrapper = ratingWrapper;
    this.rootContent = rootContent;
    this.rootGestureAware = rootGestureAware;
    this.scoreViewersFragment = scoreViewersFragment;
    this.scoreViewersWrapper = scoreViewersWrapper;
    this.statsComposeView = statsComposeView;
    this.streamGoalCompletedAnimation = streamGoalCompletedAnimation;
    this.streamGoalFragment = streamGoalFragment;
    this.streamGoalWrapper = streamGoalWrapper;
    this.streamStartsInLabel = streamStartsInLabel;
    this.streamingState = streamingState;
    this.tts = tts;
    this.ttsWrapper = ttsWrapper;
  }

  /**
   * Abstract, so every concrete binding decides how the model is stored and applied;
   * getBindingViewModel returns only what that implementation places in mBindingViewModel.
   */
  public abstract void setBindingViewModel(@Nullable IVideoStreamingControlsViewModel bindingViewModel);

  @Nullable
  public IVideoStreamingControlsViewModel getBindingViewModel() {
    return mBindingViewModel;
  }

  @NonNull
  public static VideoStreamingControlsFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless the app has set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoStreamingControlsFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, through the component-taking overload
    // below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view of this layout, using the default component.
   */
  public static VideoStreamingControlsFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoStreamingControlsFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Unlike the ViewBinding holders, attachToRoot is passed through to the inflater, so attaching
    // and supplying layout parameters both happen inside inflateInternal.
    return ViewDataBinding.<VideoStreamingControlsFragmentLayoutBinding>inflateInternal(inflater, R.layout.video_streaming_controls_fragment_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VideoStreamingControlsFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the overload above with a null root and attachToRoot false, so the root's XML layout
    // parameters are not applied.
    return ViewDataBinding.<VideoStreamingControlsFragmentLayoutBinding>inflateInternal(inflater, R.layout.video_streaming_controls_fragment_layout, null, false, component);
  }

  @Deprecated
  public static VideoStreamingControlsFragmentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the data-binding machinery which binding class to build for the view.
    // The cast is needed because ViewDataBinding.bind declares a general ViewDataBinding return
    // type.
    return (VideoStreamingControlsFragmentLayoutBinding)bind(component, view, R.layout.video_streaming_controls_fragment_layout);
  }
}
