/*
 * Binds a layout whose only view is a TextView root, reachable through getRoot. inflate builds it,
 * and bind checks for null before casting.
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

public final class StreamChatMessageStreamerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private StreamChatMessageStreamerItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamChatMessageStreamerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamChatMessageStreamerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.stream_chat_message_streamer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamChatMessageStreamerItemBinding bind(@NonNull View rootView) {
    // A null root throws here, before the cast, with "rootView" as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView makes this cast throw ClassCastException.
    TextView view = (TextView) rootView;
    return new StreamChatMessageStreamerItemBinding(view);
  }
}
