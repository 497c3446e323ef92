/*
 * Binds the keyboard_smile_item layout, a single AppCompatTextView. The same view is reachable
 * both through getRoot and through the public smileCode field, so writing text through either
 * changes one widget. inflate hands the inflated view to bind, which only checks for null and
 * casts.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.uikit.R;

public final class KeyboardSmileItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView smileCode;

  private KeyboardSmileItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView smileCode) {
    this.rootView = rootView;
    this.smileCode = smileCode;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardSmileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardSmileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. addView runs only when attachToParent is true, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.keyboard_smile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardSmileItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child search is needed because smileCode is the root itself. The cast throws
    // ClassCastException if the root is another view type.
    AppCompatTextView smileCode = (AppCompatTextView) rootView;

    return new KeyboardSmileItemBinding((AppCompatTextView) rootView, smileCode);
  }
}
