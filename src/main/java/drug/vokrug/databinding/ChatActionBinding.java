/*
 * Binds the chat_action layout, whose LinearLayout root is the only view held: chatAction and
 * getRoot are the same object, and no children are looked up.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class ChatActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatAction;

  private ChatActionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chatAction) {
    this.rootView = rootView;
    this.chatAction = chatAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this root. When attachToParent is true, the parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.chat_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatActionBinding bind(@NonNull View rootView) {
    // This is the only null guard, since there are no child lookups. Casting null succeeds in
    // Java, so without it a binding holding null would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException here.
    LinearLayout chatAction = (LinearLayout) rootView;

    return new ChatActionBinding((LinearLayout) rootView, chatAction);
  }
}
