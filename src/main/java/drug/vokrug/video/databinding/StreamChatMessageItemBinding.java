/*
 * Binds a layout made of a single TextView root, exposed only through getRoot. inflate creates it,
 * and bind casts it after rejecting null.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.video.R;

public final class StreamChatMessageItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private StreamChatMessageItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamChatMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamChatMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater fit the root's layout params to it, while adding to the
    // parent stays under attachToParent.
    View root = inflater.inflate(R.layout.stream_chat_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamChatMessageItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup happens. The root must itself be a TextView, or the cast throws
    // ClassCastException.
    TextView view = (TextView) rootView;
    return new StreamChatMessageItemBinding(view);
  }
}
