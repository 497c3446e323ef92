/*
 * Binds the chat_folder_view_holder layout: a ConstraintLayout root holding a folder name text, a
 * divider image and a drag button. bind finds the three children by ID inside a labeled block, and
 * a missing one ends the block with its ID left in id. That ID is then reported by resource name
 * in a NullPointerException. inflate attaches the root to a parent only after inflation and only
 * on request.
 */
package drug.vokrug.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.messaging.R;

public final class ChatFolderViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView chatFolderName;

  @NonNull
  public final AppCompatImageView divider;

  @NonNull
  public final AppCompatImageView dragBtn;

  private ChatFolderViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView chatFolderName, @NonNull AppCompatImageView divider,
      @NonNull AppCompatImageView dragBtn) {
    this.rootView = rootView;
    this.chatFolderName = chatFolderName;
    this.divider = divider;
    this.dragBtn = dragBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFolderViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFolderViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout itself; attaching requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.chat_folder_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFolderViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run name, divider, then drag button, and id is set before each search. A break
    // therefore leaves id naming the first missing view, for example divider when the name was
    // found but the divider was not.
    missingId: {
      id = R.id.chat_folder_name;
      AppCompatTextView chatFolderName = ViewBindings.findChildViewById(rootView, id);
      if (chatFolderName == null) {
        break missingId;
      }

      id = R.id.divider;
      AppCompatImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.drag_btn;
      AppCompatImageView dragBtn = ViewBindings.findChildViewById(rootView, id);
      if (dragBtn == null) {
        break missingId;
      }

      // Reached only when all three children exist; the root must be a ConstraintLayout or the
      // cast throws.
      return new ChatFolderViewHolderBinding((ConstraintLayout) rootView, chatFolderName, divider,
          dragBtn);
    }
    // getResourceName turns the numeric ID into its resource name for the message; this line is
    // reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
