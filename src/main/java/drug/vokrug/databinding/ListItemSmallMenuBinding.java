/*
 * Wraps the list_item_small_menu layout, whose root is itself the only bound view. bind does no id
 * lookup: it casts the given view to ImageView and stores that same object as both the root and
 * contextMenu.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class ListItemSmallMenuBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView contextMenu;

  private ListItemSmallMenuBinding(@NonNull ImageView rootView, @NonNull ImageView contextMenu) {
    this.rootView = rootView;
    this.contextMenu = contextMenu;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSmallMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSmallMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout params without the view being added
    // twice.
    View root = inflater.inflate(R.layout.list_item_small_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSmallMenuBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child search happens here, so contextMenu and getRoot return the same instance. A root
    // that is not an ImageView fails here with ClassCastException.
    ImageView contextMenu = (ImageView) rootView;

    return new ListItemSmallMenuBinding((ImageView) rootView, contextMenu);
  }
}
