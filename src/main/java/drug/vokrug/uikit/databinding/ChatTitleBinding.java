/*
 * Binds the chat_title layout, a FrameLayout root holding a TextView with id title and a
 * UserInfoView with id user_info. inflate builds the tree, adds it to parent when asked, and
 * passes it to bind. bind looks up the two children in that order and returns the binding, or
 * throws NullPointerException naming the first id not found.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.UserInfoView;

public final class ChatTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * titleFrame is the root itself, so this field and getRoot return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout titleFrame;

  @NonNull
  public final UserInfoView userInfo;

  private ChatTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView title,
      @NonNull FrameLayout titleFrame, @NonNull UserInfoView userInfo) {
    this.rootView = rootView;
    this.title = title;
    this.titleFrame = titleFrame;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTitleBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a FrameLayout; it runs
      // only after title has been found.
      FrameLayout titleFrame = (FrameLayout) rootView;

      id = R.id.user_info;
      UserInfoView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      return new ChatTitleBinding((FrameLayout) rootView, title, titleFrame, userInfo);
    }
    // Example: if title is found but user_info is not, id holds R.id.user_info when the block
    // exits, so the message names user_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
