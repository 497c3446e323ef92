/*
 * Binds a layout with a FrameLayout root that must hold a MaterialTextView child under
 * mtt_status_text. inflate creates the view and passes it to bind, which finds the child and
 * either builds the binding or throws naming the absent id.
 */
package drug.vokrug.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import drug.vokrug.messaging.R;

public final class ViewChatPinnedToTopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView mttStatusText;

  private ViewChatPinnedToTopBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView mttStatusText) {
    this.rootView = rootView;
    this.mttStatusText = mttStatusText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatPinnedToTopBinding bind(@NonNull View rootView) {
    int id;
    // This is a labeled block: break leaves it with id still set to the lookup that failed, so the
    // code after the block can report it. The only way out without throwing is the return inside.
    missingId: {
      id = R.id.mtt_status_text;
      MaterialTextView mttStatusText = ViewBindings.findChildViewById(rootView, id);
      if (mttStatusText == null) {
        break missingId;
      }

      return new ViewChatPinnedToTopBinding((FrameLayout) rootView, mttStatusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewChatPinnedToTopBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static ViewChatPinnedToTopBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attaching is done by hand just below. A
    // true attachToParent with a null parent fails at addView.
    View viewContainer = layoutInflater.inflate(R.layout.view_chat_pinned_to_top, parent, false);
    if (attachToParent) {
      parent.addView(viewContainer);
    }
    return bind(viewContainer);
  }
}
