/*
 * Binds the view_chat_readmark layout: a LinearLayout root that must contain an AvatarsRowLayout
 * under photos and a TextView under send_status_text. Unlike the ReadMarkIn and ReadMarkOut
 * bindings, the root is not exposed under a second name and is reachable only through getRoot.
 * bind checks both children in order and throws naming the first missing id; inflate always ends
 * in bind.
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

public final class ViewChatReadmarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarsRowLayout photos;

  @NonNull
  public final TextView sendStatusText;

  private ViewChatReadmarkBinding(@NonNull LinearLayout rootView, @NonNull AvatarsRowLayout photos,
      @NonNull TextView sendStatusText) {
    this.rootView = rootView;
    this.photos = photos;
    this.sendStatusText = sendStatusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatReadmarkBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that the shared throw after the block reports whichever
    // child was not found; photos is checked first.
    missingId: {
      id = R.id.photos;
      AvatarsRowLayout photos = ViewBindings.findChildViewById(rootView, id);
      if (photos == null) {
        break missingId;
      }

      id = R.id.send_status_text;
      TextView sendStatusText = ViewBindings.findChildViewById(rootView, id);
      if (sendStatusText == null) {
        break missingId;
      }

      // The root cast happens only after both lookups, so a missing child is reported before a
      // wrong root type.
      return new ViewChatReadmarkBinding((LinearLayout) rootView, photos, sendStatusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewChatReadmarkBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static ViewChatReadmarkBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View viewContainer = layoutInflater.inflate(R.layout.view_chat_readmark, parent, false);
    if (attachToParent) {
      parent.addView(viewContainer);
    }
    return bind(viewContainer);
  }
}
