/*
 * Wraps a layout whose root is a lone TextView, so the binding holds one view under two names:
 * getRoot and time return the same object. inflate builds the view from the layout and hands it to
 * bind, which does the cast.
 */
package drug.vokrug.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.messaging.R;

public final class ViewChatPhotoTimestampBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView time;

  private ViewChatPhotoTimestampBinding(@NonNull TextView rootView, @NonNull TextView time) {
    this.rootView = rootView;
    this.time = time;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatPhotoTimestampBinding bind(@NonNull View rootView) {
    // Null is rejected up front with the parameter name as the message; otherwise the cast below
    // would pass null straight through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No child lookup happens here, and a root that is not a TextView throws ClassCastException.
    TextView time = (TextView) rootView;

    return new ViewChatPhotoTimestampBinding((TextView) rootView, time);
  }

  @NonNull
  public static ViewChatPhotoTimestampBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static ViewChatPhotoTimestampBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View viewContainer = layoutInflater.inflate(R.layout.view_chat_photo_timestamp, parent, false);
    if (attachToParent) {
      parent.addView(viewContainer);
    }
    return bind(viewContainer);
  }
}
