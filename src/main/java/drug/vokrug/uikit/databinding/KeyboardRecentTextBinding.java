/*
 * Binds the keyboard_recent_text layout, whose whole tree is a single LocalizedTextView used as
 * the root. There are no child fields, so callers reach the text view through getRoot. inflate
 * simply forwards the freshly inflated view to bind.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class KeyboardRecentTextBinding implements ViewBinding {
  @NonNull
  private final LocalizedTextView rootView;

  private KeyboardRecentTextBinding(@NonNull LocalizedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LocalizedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardRecentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardRecentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.keyboard_recent_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardRecentTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a LocalizedTextView; any other type throws
    // ClassCastException.
    return new KeyboardRecentTextBinding((LocalizedTextView) rootView);
  }
}
