/*
 * Binds the views of the fragment_post_streaming layout to typed fields. Both inflate overloads
 * load the layout and pass its root to bind. bind looks up seven required children by id and only
 * then constructs the binding. If any child is missing, bind throws a NullPointerException naming
 * that view's resource, so every field of a built binding is non-null. getRoot returns the root,
 * which bind casts to ConstraintLayout.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.activity.profile.view.CropTopImageView;
import drug.vokrug.uikit.l10n.LocalizedTextView;
import drug.vokrug.uikit.widget.SquareFrameLayout;
import drug.vokrug.video.views.StreamActionsView;

public final class FragmentPostStreamingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SquareFrameLayout avatarLayout;

  @NonNull
  public final ImageView close;

  @NonNull
  public final CropTopImageView postStreamUserAvatar;

  @NonNull
  public final LocalizedTextView randomStream;

  @NonNull
  public final StreamActionsView streamActionsView;

  @NonNull
  public final RecyclerView streamingInfoRecycler;

  @NonNull
  public final LocalizedTextView streamingIsOver;

  /**
   * Private so that instances come only from bind, which supplies every argument only after
   * finding it.
   */
  private FragmentPostStreamingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SquareFrameLayout avatarLayout, @NonNull ImageView close,
      @NonNull CropTopImageView postStreamUserAvatar, @NonNull LocalizedTextView randomStream,
      @NonNull StreamActionsView streamActionsView, @NonNull RecyclerView streamingInfoRecycler,
      @NonNull LocalizedTextView streamingIsOver) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.close = close;
    this.postStreamUserAvatar = postStreamUserAvatar;
    this.randomStream = randomStream;
    this.streamActionsView = streamActionsView;
    this.streamingInfoRecycler = streamingInfoRecycler;
    this.streamingIsOver = streamingIsOver;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostStreamingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root's layout parameters are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostStreamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false so that it returns the layout's own root, which is
    // what bind needs. With true it would return the parent instead. Attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.fragment_post_streaming, parent, false);
    if (attachToParent) {
      // parent is marked nullable, but passing attachToParent as true with a null parent throws
      // here. Callers that ask for attachment must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostStreamingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several views are missing. For example,
      // if both close and random_stream are absent, the exception names close, because it is
      // checked first.
      id = R.id.avatar_layout;
      SquareFrameLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.post_stream_user_avatar;
      CropTopImageView postStreamUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (postStreamUserAvatar == null) {
        break missingId;
      }

      id = R.id.random_stream;
      LocalizedTextView randomStream = ViewBindings.findChildViewById(rootView, id);
      if (randomStream == null) {
        break missingId;
      }

      id = R.id.stream_actions_view;
      StreamActionsView streamActionsView = ViewBindings.findChildViewById(rootView, id);
      if (streamActionsView == null) {
        break missingId;
      }

      id = R.id.streaming_info_recycler;
      RecyclerView streamingInfoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (streamingInfoRecycler == null) {
        break missingId;
      }

      id = R.id.streaming_is_over;
      LocalizedTextView streamingIsOver = ViewBindings.findChildViewById(rootView, id);
      if (streamingIsOver == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast requires the layout's root to be a
      // ConstraintLayout; any other root type throws ClassCastException.
      return new FragmentPostStreamingBinding((ConstraintLayout) rootView, avatarLayout, close,
          postStreamUserAvatar, randomStream, streamActionsView, streamingInfoRecycler,
          streamingIsOver);
    }
    // id still holds the id of the failed lookup, because each break follows its own assignment.
    // getResourceName turns that id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
