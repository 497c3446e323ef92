/*
 * Binds the stream_context_menu_layout_info_bar_item layout, a ConstraintLayout root holding two
 * TextViews, counter and title. inflate creates the view and delegates to bind, which finds both
 * children or throws, naming the first missing id.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class StreamContextMenuLayoutInfoBarItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView counter;

  /**
   * Holds the same instance as rootView and getRoot(). bind casts the root itself into this field
   * rather than looking it up by id.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView title;

  private StreamContextMenuLayoutInfoBarItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView counter, @NonNull ConstraintLayout root, @NonNull TextView title) {
    this.rootView = rootView;
    this.counter = counter;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamContextMenuLayoutInfoBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamContextMenuLayoutInfoBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that bind receives the new root, not parent. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.stream_context_menu_layout_info_bar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamContextMenuLayoutInfoBarItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      TextView counter = ViewBindings.findChildViewById(rootView, R.id.counter);
      if (counter == null) {
        id = R.id.counter;
        break missingId;
      }

      // This cast runs after counter is found but before title is checked. A root of another type
      // therefore throws ClassCastException even when title is missing too.
      ConstraintLayout root = (ConstraintLayout) rootView;

      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      return new StreamContextMenuLayoutInfoBarItemBinding((ConstraintLayout) rootView, counter,
          root, title);
    }
    // getResourceName gives the package:id/entry form used in the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
