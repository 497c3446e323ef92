/*
 * Binds the chat-info layout, a LinearLayout root with a required ImageView and TextView. Both
 * inflate overloads lead into bind, which resolves each child by ID below the root. It throws
 * NullPointerException naming the first one absent, and builds the unchangeable binding only when
 * all are found.
 */
package drug.vokrug.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.messaging.R;

public final class ViewChatInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView text;

  private ViewChatInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.text = text;
  }

  /**
   * Returns the root the binding was created from, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chat_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatInfoBinding bind(@NonNull View rootView) {
    // findChildViewById searches only below the root, so an avatar ID on the root view itself
    // would not satisfy this check.
    ImageView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
    if (avatar == null) {
      String missingId = rootView.getResources().getResourceName(R.id.avatar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(R.id.text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Reached only after both lookups succeed.
    return new ViewChatInfoBinding((LinearLayout) rootView, avatar, text);
  }
}
