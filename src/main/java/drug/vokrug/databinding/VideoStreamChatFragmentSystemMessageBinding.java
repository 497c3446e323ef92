/*
 * Binds the video_stream_chat_fragment_system_message layout, a single TextView root with no named
 * children, exposed only through getRoot. Both inflate overloads end in bind, which null-checks
 * the root and casts it to TextView.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class VideoStreamChatFragmentSystemMessageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private VideoStreamChatFragmentSystemMessageBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoStreamChatFragmentSystemMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoStreamChatFragmentSystemMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the layout params here; it receives the view only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.video_stream_chat_fragment_system_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoStreamChatFragmentSystemMessageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    return new VideoStreamChatFragmentSystemMessageBinding((TextView) rootView);
  }
}
