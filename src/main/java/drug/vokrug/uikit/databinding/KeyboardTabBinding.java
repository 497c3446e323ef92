/*
 * Binds the keyboard_tab layout, whose root is a KeyboardTab view containing an image and a
 * selection indicator. inflate creates the tree and forwards it to bind. bind resolves image and
 * then selection_indicator by ID, throwing NullPointerException that names the first one missing.
 * The root is returned typed as KeyboardTab, so callers get that class's API from getRoot.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.widget.keyboard.chat.KeyboardTab;

public final class KeyboardTabBinding implements ViewBinding {
  @NonNull
  private final KeyboardTab rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View selectionIndicator;

  private KeyboardTabBinding(@NonNull KeyboardTab rootView, @NonNull ImageView image,
      @NonNull View selectionIndicator) {
    this.rootView = rootView;
    this.image = image;
    this.selectionIndicator = selectionIndicator;
  }

  @Override
  @NonNull
  public KeyboardTab getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below is the only attachment step, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.keyboard_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.selection_indicator;
      // selectionIndicator is held as a plain View, so any view type in the layout is accepted
      // under that ID.
      View selectionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectionIndicator == null) {
        break missingId;
      }

      // Casting the root needs the layout's top element to be a KeyboardTab; anything else throws
      // ClassCastException.
      return new KeyboardTabBinding((KeyboardTab) rootView, image, selectionIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
