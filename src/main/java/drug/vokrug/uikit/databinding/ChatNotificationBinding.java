/*
 * Binds the chat_notification layout, a FrameLayout root holding a TextView with id
 * notification_text, and exposes both views as fields. Either inflate variant builds the view tree
 * and hands it to bind. bind looks up the text view and returns the binding, or throws
 * NullPointerException naming the id it could not find.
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

public final class ChatNotificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind casts the root to FrameLayout once for this field and again for
   * the constructor's root argument.
   */
  @NonNull
  public final FrameLayout notification;

  @NonNull
  public final TextView notificationText;

  private ChatNotificationBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout notification,
      @NonNull TextView notificationText) {
    this.rootView = rootView;
    this.notification = notification;
    this.notificationText = notificationText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. When attachToParent is true, parent must be non-null for the
    // addView call below.
    View root = inflater.inflate(R.layout.chat_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatNotificationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    FrameLayout notification = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.notification_text;
      TextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      return new ChatNotificationBinding((FrameLayout) rootView, notification, notificationText);
    }
    // Reached only through the break above, so id still holds R.id.notification_text here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
