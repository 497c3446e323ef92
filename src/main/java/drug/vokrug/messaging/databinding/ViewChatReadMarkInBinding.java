/*
 * Binds the view_chat_read_mark_in layout, whose LinearLayout root doubles as the readMark field,
 * plus an AvatarsRowLayout and a status TextView found by id. bind checks the two children in
 * order and throws naming the first one missing; inflate always ends in bind.
 */
package drug.vokrug.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.messaging.R;
import drug.vokrug.uikit.widget.shape.AvatarsRowLayout;

public final class ViewChatReadMarkInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarsRowLayout photos;

  @NonNull
  public final LinearLayout readMark;

  @NonNull
  public final TextView sendStatusText;

  private ViewChatReadMarkInBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarsRowLayout photos, @NonNull LinearLayout readMark,
      @NonNull TextView sendStatusText) {
    this.rootView = rootView;
    this.photos = photos;
    this.readMark = readMark;
    this.sendStatusText = sendStatusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatReadMarkInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.photos;
      AvatarsRowLayout photos = ViewBindings.findChildViewById(rootView, id);
      if (photos == null) {
        break missingId;
      }

      // readMark is the root itself, not a looked-up child, so readMark and getRoot return the
      // same object. If the root is another type, the cast throws ClassCastException rather than
      // the missing-id exception.
      LinearLayout readMark = (LinearLayout) rootView;
      // Reassigning id before the lookup keeps the error message accurate; without it, a missing
      // send_status_text would be reported as photos.
      id = R.id.send_status_text;
      TextView sendStatusText = ViewBindings.findChildViewById(rootView, id);
      if (sendStatusText == null) {
        break missingId;
      }

      return new ViewChatReadMarkInBinding((LinearLayout) rootView, photos, readMark,
          sendStatusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewChatReadMarkInBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static ViewChatReadMarkInBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachment, if asked for, happens through
    // addView.
    View viewContainer = layoutInflater.inflate(R.layout.view_chat_read_mark_in, parent, false);
    if (attachToParent) {
      parent.addView(viewContainer);
    }
    return bind(viewContainer);
  }
}
