/*
 * Binds the group chat screen. inflate creates the tree from fragment_mega_chat, and bind resolves
 * nine required child views. These are a reply strip with its text and close controls, an
 * empty-state container and image, a progress bar, a message input panel and the message list.
 * bind checks them one at a time in declaration order and throws on the first missing id.
 * Otherwise it builds the binding with the root cast to RelativeLayout.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.hacks.SquareImageView;
import drug.vokrug.uikit.widget.keyboard.MessagePanel;
import drug.vokrug.uikit.widget.progressbar.MaterialProgressBar;

public final class FragmentMegaChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * Private, so only bind creates instances, and it does so only when all nine views were found.
   */
  private FragmentMegaChatBinding(@NonNull RelativeLayout rootView,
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMegaChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMegaChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added manually, so the layout root is returned for
    // binding. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mega_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMegaChatBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id set.
    int id;
    missingId: {
      FrameLayout areaReplyClose;
      // Lookups run in the order area_reply_close, empty, empty_list_image, loader, message_panel,
      // recycler, reply, reply_close, reply_text. Each failure breaks out at once.
      id = R.id.area_reply_close;
      areaReplyClose = ViewBindings.findChildViewById(rootView, id);
      if (areaReplyClose == null) {
        break missingId;
      }
      LinearLayout empty;
      // This resolves the app's R.id.empty, not the framework empty id used by the guest list.
      id = R.id.empty;
      empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      ImageView emptyListImage;
      id = R.id.empty_list_image;
      emptyListImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListImage == null) {
        break missingId;
      }
      MaterialProgressBar loader;
      id = R.id.loader;
      loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      MessagePanel messagePanel;
      id = R.id.message_panel;
      messagePanel = ViewBindings.findChildViewById(rootView, id);
      if (messagePanel == null) {
        break missingId;
      }
      RecyclerView recycler;
      id = R.id.recycler;
      recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }
      LinearLayout reply;
      id = R.id.reply;
      reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }
      SquareImageView replyClose;
      id = R.id.reply_close;
      replyClose = ViewBindings.findChildViewById(rootView, id);
      if (replyClose == null) {
        break missingId;
      }
      TextView replyText;
      id = R.id.reply_text;
      replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentMegaChatBinding((RelativeLayout) rootView, areaReplyClose, empty,
          emptyListImage, loader, messagePanel, recycler, reply, replyClose, replyText);
    }
    // For example, with everything present except message_panel, id equals R.id.message_panel
    // here. The message names it, and recycler through reply_text are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
