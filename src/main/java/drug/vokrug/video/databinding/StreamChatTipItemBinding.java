/*
 * Binds the children of the stream_chat_tip_item layout to typed final fields under a
 * ConstraintLayout root: an avatar image, title and description texts, a message background and
 * two barriers. Both inflate overloads pass the inflated tree to bind. bind looks up each child by
 * id and creates the binding only when every child is found, otherwise it throws an exception
 * naming the first id that is absent. Callers then read the public fields and getRoot without
 * further lookups.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.widget.wrapcontenttextview.WrapWidthTextView;
import drug.vokrug.video.R;

public final class StreamChatTipItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final Barrier barrierStart;

  @NonNull
  public final WrapWidthTextView descriptionText;

  @NonNull
  public final View messageBackground;

  @NonNull
  public final TextView titleText;

  private StreamChatTipItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarImage,
      @NonNull Barrier barrierEnd, @NonNull Barrier barrierStart,
      @NonNull WrapWidthTextView descriptionText, @NonNull View messageBackground,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.barrierEnd = barrierEnd;
    this.barrierStart = barrierStart;
    this.descriptionText = descriptionText;
    this.messageBackground = messageBackground;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamChatTipItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamChatTipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size the root with the parent's layout
    // params while attachment happens separately below. That way the returned root is always the
    // item itself, never the parent.
    View root = inflater.inflate(R.layout.stream_chat_tip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamChatTipItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so the error can name the missing view.
    int id;
    // The block is left by break only when a lookup fails. A complete set returns from inside it,
    // so the lines after the block run only for a missing view.
    missingId: {
      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.barrier_end;
      Barrier barrierEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierEnd == null) {
        break missingId;
      }

      id = R.id.barrier_start;
      Barrier barrierStart = ViewBindings.findChildViewById(rootView, id);
      if (barrierStart == null) {
        break missingId;
      }

      id = R.id.description_text;
      WrapWidthTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.message_background;
      View messageBackground = ViewBindings.findChildViewById(rootView, id);
      if (messageBackground == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new StreamChatTipItemBinding((ConstraintLayout) rootView, avatarImage, barrierEnd,
          barrierStart, descriptionText, messageBackground, titleText);
    }
    // For example, if avatar_image and barrier_end are found but barrier_start is not, id still
    // holds R.id.barrier_start, and the exception message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
