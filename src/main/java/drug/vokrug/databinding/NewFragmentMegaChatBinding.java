/*
 * Holds typed references to the views of the new_fragment_mega_chat layout. Both inflate overloads
 * produce the root view and pass it to bind. bind looks up nine required children by id and builds
 * the immutable holder only when every one is found. Otherwise it stops at the first missing id
 * and throws a NullPointerException naming it.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.hacks.SquareImageView;
import drug.vokrug.uikit.widget.keyboard.MessagePanel;
import drug.vokrug.uikit.widget.progressbar.MaterialProgressBar;

public final class NewFragmentMegaChatBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so a layout with a different root type fails
   * there with ClassCastException rather than with the missing-id message.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout areaReplyClose;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ImageView emptyListImage;

  @NonNull
  public final MaterialProgressBar loader;

  @NonNull
  public final MessagePanel messagePanel;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LinearLayout reply;

  @NonNull
  public final SquareImageView replyClose;

  @NonNull
  public final TextView replyText;

  private NewFragmentMegaChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout areaReplyClose, @NonNull LinearLayout empty,
      @NonNull ImageView emptyListImage, @NonNull MaterialProgressBar loader,
      @NonNull MessagePanel messagePanel, @NonNull RecyclerView recycler,
      @NonNull LinearLayout reply, @NonNull SquareImageView replyClose,
      @NonNull TextView replyText) {
    this.rootView = rootView;
    this.areaReplyClose = areaReplyClose;
    this.empty = empty;
    this.emptyListImage = emptyListImage;
    this.loader = loader;
    this.messagePanel = messagePanel;
    this.recycler = recycler;
    this.reply = reply;
    this.replyClose = replyClose;
    this.replyText = replyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFragmentMegaChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFragmentMegaChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params because attachToRoot is forced
    // false. Attaching is done on the next lines, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.new_fragment_mega_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFragmentMegaChatBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a null result breaks out with id holding the failing
    // one. For example, if area_reply_close and empty are found but empty_list_image is not, the
    // block exits with id equal to R.id.empty_list_image.
    missingId: {
      id = R.id.area_reply_close;
      FrameLayout areaReplyClose = ViewBindings.findChildViewById(rootView, id);
      if (areaReplyClose == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty_list_image;
      ImageView emptyListImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListImage == null) {
        break missingId;
      }

      id = R.id.loader;
      MaterialProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.message_panel;
      MessagePanel messagePanel = ViewBindings.findChildViewById(rootView, id);
      if (messagePanel == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.reply;
      LinearLayout reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.reply_close;
      SquareImageView replyClose = ViewBindings.findChildViewById(rootView, id);
      if (replyClose == null) {
        break missingId;
      }

      id = R.id.reply_text;
      TextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      return new NewFragmentMegaChatBinding((ConstraintLayout) rootView, areaReplyClose, empty,
          emptyListImage, loader, messagePanel, recycler, reply, replyClose, replyText);
    }
    // Lookups run in a fixed order, so only the first missing view is named even when later ones
    // are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
