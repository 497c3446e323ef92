/*
 * Binds the view_chat_read_mark_out layout: the LinearLayout root is also exposed as readMark, and
 * three children must be present, an AvatarsRowLayout, a status ImageView and a status TextView.
 * Compared with ViewChatReadMarkInBinding it adds sendStatusIcon. bind checks the children in
 * order and throws naming the first missing id; inflate always ends in bind.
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
import drug.vokrug.uikit.widget.shape.AvatarsRowLayout;

public final class ViewChatReadMarkOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarsRowLayout photos;

  @NonNull
  public final LinearLayout readMark;

  @NonNull
  public final ImageView sendStatusIcon;

  @NonNull
  public final TextView sendStatusText;

  private ViewChatReadMarkOutBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarsRowLayout photos, @NonNull LinearLayout readMark,
      @NonNull ImageView sendStatusIcon, @NonNull TextView sendStatusText) {
    this.rootView = rootView;
    this.photos = photos;
    this.readMark = readMark;
    this.sendStatusIcon = sendStatusIcon;
    this.sendStatusText = sendStatusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Fails with NullPointerException for a missing child, or with ClassCastException when the root
   * or a child has the wrong widget type.
   */
  @NonNull
  public static ViewChatReadMarkOutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.photos;
      AvatarsRowLayout photos = ViewBindings.findChildViewById(rootView, id);
      if (photos == null) {
        break missingId;
      }

      // The root is reused as readMark without a lookup, so this step can't trip the missing-id
      // path. id still holds R.id.photos until the next assignment.
      LinearLayout readMark = (LinearLayout) rootView;
      id = R.id.send_status_icon;
      ImageView sendStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (sendStatusIcon == null) {
        break missingId;
      }

      // If both status views are absent, the message names send_status_icon, the first one
      // checked.
      id = R.id.send_status_text;
      TextView sendStatusText = ViewBindings.findChildViewById(rootView, id);
      if (sendStatusText == null) {
        break missingId;
      }

      return new ViewChatReadMarkOutBinding((LinearLayout) rootView, photos, readMark,
          sendStatusIcon, sendStatusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewChatReadMarkOutBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static ViewChatReadMarkOutBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated row, not the parent, as the value handed to bind.
    View viewContainer = layoutInflater.inflate(R.layout.view_chat_read_mark_out, parent, false);
    if (attachToParent) {
      parent.addView(viewContainer);
    }
    return bind(viewContainer);
  }
}
