/*
 * Binds the activity_stream_viewing layout: inflate builds the tree from that layout, and bind
 * resolves 31 required descendants of the root by id and hands them, with the root, to a private
 * constructor that stores each in a final field. Callers then reach views through the public
 * fields instead of repeated lookups, and getRoot returns the FrameLayout at the top of the tree.
 * Construction only happens through bind, so an instance is never left with a null field: either
 * every lookup succeeds or bind throws before the object exists.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.StreamActionItemView;
import drug.vokrug.uikit.widget.GestureAwareFrameLayout;
import drug.vokrug.video.presentation.views.StreamStatesView;

public final class ActivityStreamViewingBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the view it is given to FrameLayout, so the layout's root
   * must be a FrameLayout or a subclass.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout areaControls;

  @NonNull
  public final ImageView bgStreamChat;

  @NonNull
  public final ImageView bgStreamHeader;

  /**
   * Barrier is a ConstraintLayout helper that positions itself at the outer edge of the views it
   * references; it draws nothing, yet bind still requires it to be present.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final TextView chat;

  @NonNull
  public final FrameLayout chatFragment;

  @NonNull
  public final ConstraintLayout chatWrapper;

  /**
   * Typed as GestureAwareFrameLayout, so the view with id content_root must be that class or a
   * subclass; otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final GestureAwareFrameLayout contentRoot;

  @NonNull
  public final FrameLayout diamondPaid;

  @NonNull
  public final FrameLayout exclusive;

  @NonNull
  public final Barrier exclusiveBarrier;

  /**
   * ComposeView is the view-system host for Jetpack Compose content; the binding only holds the
   * reference and sets no content.
   */
  @NonNull
  public final ComposeView header;

  @NonNull
  public final FrameLayout instant;

  @NonNull
  public final StreamActionItemView like;

  @NonNull
  public final ImageView likesAnimation;

  @NonNull
  public final FrameLayout messagePanel;

  @NonNull
  public final FrameLayout paid;

  @NonNull
  public final FrameLayout rating;

  /**
   * Guideline is an invisible ConstraintLayout anchor that other views are constrained to; like
   * the barriers it must exist in the layout for bind to succeed.
   */
  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final ConstraintLayout scoreViewersContainer;

  @NonNull
  public final FrameLayout scoreViewersFragment;

  @NonNull
  public final FrameLayout sendGiftBadge;

  @NonNull
  public final ComposeView streamAreaGiftsWidget;

  @NonNull
  public final FrameLayout streamGoalCompletedAnimation;

  @NonNull
  public final FrameLayout streamGoalFragment;

  @NonNull
  public final ConstraintLayout streamGoalWrapper;

  @NonNull
  public final FrameLayout streamingContainer;

  @NonNull
  public final StreamStatesView streamingState;

  @NonNull
  public final FrameLayout stubClickInterceptor;

  @NonNull
  public final FrameLayout tts;

  @NonNull
  public final ConstraintLayout ttsWrapper;

  /**
   * Stores every argument unchanged; parameter order matches the call at the end of bind and must
   * be kept in step with it, since many parameters share a type and a swapped pair would still
   * compile.
   */
  private ActivityStreamViewingBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout areaControls, @NonNull ImageView bgStreamChat,
      @NonNull ImageView bgStreamHeader, @NonNull Barrier bottomBarrier, @NonNull TextView chat,
      @NonNull FrameLayout chatFragment, @NonNull ConstraintLayout chatWrapper,
      @NonNull GestureAwareFrameLayout contentRoot, @NonNull FrameLayout diamondPaid,
      @NonNull FrameLayout exclusive, @NonNull Barrier exclusiveBarrier, @NonNull ComposeView header,
      @NonNull FrameLayout instant, @NonNull StreamActionItemView like,
      @NonNull ImageView likesAnimation, @NonNull FrameLayout messagePanel,
      @NonNull FrameLayout paid, @NonNull FrameLayout rating, @NonNull Guideline rightGuideline,
      @NonNull ConstraintLayout scoreViewersContainer,
      @NonNull FrameLayout scoreViewersFragment, @NonNull FrameLayout sendGiftBadge,
      @NonNull ComposeView streamAreaGiftsWidget, @NonNull FrameLayout streamGoalCompletedAnimation,
      @NonNull FrameLayout streamGoalFragment, @NonNull ConstraintLayout streamGoalWrapper,
      @NonNull FrameLayout streamingContainer, @NonNull StreamStatesView streamingState,
      @NonNull FrameLayout stubClickInterceptor, @NonNull FrameLayout tts,
      @NonNull ConstraintLayout ttsWrapper) {
    this.rootView = rootView;
    this.areaControls = areaControls;
    this.bgStreamChat = bgStreamChat;
    this.bgStreamHeader = bgStreamHeader;
    this.bottomBarrier = bottomBarrier;
    this.chat = chat;
    this.chatFragment = chatFragment;
    this.chatWrapper = chatWrapper;
    this.contentRoot = contentRoot;
    this.diamondPaid = diamondPaid;
    this.exclusive = exclusive;
    this.exclusiveBarrier = exclusiveBarrier;
    this.header = header;
    this.instant = instant;
    this.like = like;
    this.likesAnimation = likesAnimation;
    this.messagePanel = messagePanel;
    this.paid = paid;
    this.rating = rating;
    this.rightGuideline = rightGuideline;
    this.scoreViewersContainer = scoreViewersContainer;
    this.scoreViewersFragment = scoreViewersFragment;
    this.sendGiftBadge = sendGiftBadge;
    this.streamAreaGiftsWidget = streamAreaGiftsWidget;
    this.streamGoalCompletedAnimation = streamGoalCompletedAnimation;
    this.streamGoalFragment = streamGoalFragment;
    this.streamGoalWrapper = streamGoalWrapper;
    this.streamingContainer = streamingContainer;
    this.streamingState = streamingState;
    this.stubClickInterceptor = stubClickInterceptor;
    this.tts = tts;
    this.ttsWrapper = ttsWrapper;
  }

  /**
   * Returns the same object bind received as rootView, narrowed to FrameLayout by overriding
   * ViewBinding.getRoot with a covariant return type.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStreamViewingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStreamViewingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so it still returns the layout root rather than
    // parent, which bind needs; parent only shapes the root's layout params here. A true
    // attachToParent with a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_stream_viewing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStreamViewingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labeled block is a single exit for every failed lookup: a null result breaks out past
    // the return, and id still holds the constant just tried. Lookups run in field order, so only
    // the first missing view is reported; if both area_controls and tts are missing, the message
    // names area_controls and tts is never searched.
    missingId: {
      id = R.id.area_controls;
      // findChildViewById returns null when no view under rootView has this id, and its generic
      // return type makes the assignment a cast, so a view of another class throws
      // ClassCastException here instead of breaking out.
      ConstraintLayout areaControls = ViewBindings.findChildViewById(rootView, id);
      if (areaControls == null) {
        break missingId;
      }

      id = R.id.bg_stream_chat;
      ImageView bgStreamChat = ViewBindings.findChildViewById(rootView, id);
      if (bgStreamChat == null) {
        break missingId;
      }

      id = R.id.bg_stream_header;
      ImageView bgStreamHeader = ViewBindings.findChildViewById(rootView, id);
      if (bgStreamHeader == null) {
        break missingId;
      }

      // Helper views such as this Barrier are looked up like any other; a layout that drops one
      // makes bind throw even though nothing visible is missing.
      id = R.id.bottom_barrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.chat;
      TextView chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.chat_fragment;
      FrameLayout chatFragment = ViewBindings.findChildViewById(rootView, id);
      if (chatFragment == null) {
        break missingId;
      }

      id = R.id.chat_wrapper;
      ConstraintLayout chatWrapper = ViewBindings.findChildViewById(rootView, id);
      if (chatWrapper == null) {
        break missingId;
      }

      id = R.id.content_root;
      GestureAwareFrameLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.diamond_paid;
      FrameLayout diamondPaid = ViewBindings.findChildViewById(rootView, id);
      if (diamondPaid == null) {
        break missingId;
      }

      id = R.id.exclusive;
      FrameLayout exclusive = ViewBindings.findChildViewById(rootView, id);
      if (exclusive == null) {
        break missingId;
      }

      id = R.id.exclusive_barrier;
      Barrier exclusiveBarrier = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveBarrier == null) {
        break missingId;
      }

      id = R.id.header;
      ComposeView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.instant;
      FrameLayout instant = ViewBindings.findChildViewById(rootView, id);
      if (instant == null) {
        break missingId;
      }

      id = R.id.like;
      StreamActionItemView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.likes_animation;
      ImageView likesAnimation = ViewBindings.findChildViewById(rootView, id);
      if (likesAnimation == null) {
        break missingId;
      }

      id = R.id.message_panel;
      FrameLayout messagePanel = ViewBindings.findChildViewById(rootView, id);
      if (messagePanel == null) {
        break missingId;
      }

      id = R.id.paid;
      FrameLayout paid = ViewBindings.findChildViewById(rootView, id);
      if (paid == null) {
        break missingId;
      }

      id = R.id.rating;
      FrameLayout rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.score_viewers_container;
      ConstraintLayout scoreViewersContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoreViewersContainer == null) {
        break missingId;
      }

      id = R.id.score_viewers_fragment;
      FrameLayout scoreViewersFragment = ViewBindings.findChildViewById(rootView, id);
      if (scoreViewersFragment == null) {
        break missingId;
      }

      id = R.id.send_gift_badge;
      FrameLayout sendGiftBadge = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftBadge == null) {
        break missingId;
      }

      id = R.id.stream_area_gifts_widget;
      ComposeView streamAreaGiftsWidget = ViewBindings.findChildViewById(rootView, id);
      if (streamAreaGiftsWidget == null) {
        break missingId;
      }

      id = R.id.stream_goal_completed_animation;
      FrameLayout streamGoalCompletedAnimation = ViewBindings.findChildViewById(rootView, id);
      if (streamGoalCompletedAnimation == null) {
        break missingId;
      }

      id = R.id.stream_goal_fragment;
      FrameLayout streamGoalFragment = ViewBindings.findChildViewById(rootView, id);
      if (streamGoalFragment == null) {
        break missingId;
      }

      id = R.id.stream_goal_wrapper;
      ConstraintLayout streamGoalWrapper = ViewBindings.findChildViewById(rootView, id);
      if (streamGoalWrapper == null) {
        break missingId;
      }

      id = R.id.streaming_container;
      FrameLayout streamingContainer = ViewBindings.findChildViewById(rootView, id);
      if (streamingContainer == null) {
        break missingId;
      }

      // StreamStatesView is a project class; bind checks only that the view with this id exists
      // and has that type.
      id = R.id.streaming_state;
      StreamStatesView streamingState = ViewBindings.findChildViewById(rootView, id);
      if (streamingState == null) {
        break missingId;
      }

      id = R.id.stub_click_interceptor;
      FrameLayout stubClickInterceptor = ViewBindings.findChildViewById(rootView, id);
      if (stubClickInterceptor == null) {
        break missingId;
      }

      id = R.id.tts;
      FrameLayout tts = ViewBindings.findChildViewById(rootView, id);
      if (tts == null) {
        break missingId;
      }

      // Last check; reaching the return below means all 31 lookups found a view.
      id = R.id.tts_wrapper;
      ConstraintLayout ttsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (ttsWrapper == null) {
        break missingId;
      }

      // The cast is checked only at runtime: a root that isn't a FrameLayout throws
      // ClassCastException here, after all child lookups have already succeeded.
      return new ActivityStreamViewingBinding((FrameLayout) rootView, areaControls, bgStreamChat,
          bgStreamHeader, bottomBarrier, chat, chatFragment, chatWrapper, contentRoot, diamondPaid,
          exclusive, exclusiveBarrier, header, instant, like, likesAnimation, messagePanel, paid,
          rating, rightGuideline, scoreViewersContainer, scoreViewersFragment, sendGiftBadge,
          streamAreaGiftsWidget, streamGoalCompletedAnimation, streamGoalFragment, streamGoalWrapper,
          streamingContainer, streamingState, stubClickInterceptor, tts, ttsWrapper);
    }
    // getResourceName turns the id into a name of the form package:id/tts_wrapper, so the
    // exception text points at the layout entry; the exception type is NullPointerException, not
    // an Android resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
