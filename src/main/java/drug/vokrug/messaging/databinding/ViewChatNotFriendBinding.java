/*
 * Binds the not-friend chat layout, a LinearLayout root with a required ImageButton,
 * LocalizedTextView and TextView. inflate builds the tree and hands it to bind, which checks the
 * children in order and throws NullPointerException for the first one absent. The public root
 * field and the private rootView point to the same view, and getRoot returns it for attaching to a
 * hierarchy.
 */
package drug.vokrug.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.messaging.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class ViewChatNotFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBlock;

  @NonNull
  public final LocalizedTextView btnFriend;

  /**
   * Same instance as rootView, taken by a cast in bind rather than by an ID lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView text;

  private ViewChatNotFriendBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBlock,
      @NonNull LocalizedTextView btnFriend, @NonNull LinearLayout root, @NonNull TextView text) {
    this.rootView = rootView;
    this.btnBlock = btnBlock;
    this.btnFriend = btnFriend;
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatNotFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatNotFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment waits for the attachToParent check.
    View root = inflater.inflate(R.layout.view_chat_not_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatNotFriendBinding bind(@NonNull View rootView) {
    // btn_block is checked first, so a layout missing both buttons reports btn_block.
    ImageButton btnBlock = ViewBindings.findChildViewById(rootView, R.id.btn_block);
    if (btnBlock == null) {
      String missingId = rootView.getResources().getResourceName(R.id.btn_block);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    LocalizedTextView btnFriend = ViewBindings.findChildViewById(rootView, R.id.btn_friend);
    if (btnFriend == null) {
      String missingId = rootView.getResources().getResourceName(R.id.btn_friend);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast rather than searched because child lookups never match the root view
    // itself. A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout root = (LinearLayout) rootView;

    TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(R.id.text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewChatNotFriendBinding((LinearLayout) rootView, btnBlock, btnFriend, root, text);
  }
}
