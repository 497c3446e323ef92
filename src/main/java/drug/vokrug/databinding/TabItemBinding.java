/*
 * Binds the tab_item layout, whose root is a LocalizedRadioButton, and exposes that button only
 * through getRoot. inflate creates the view, optionally attaches it to the given parent, and then
 * calls bind, which checks and casts the root.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedRadioButton;

public final class TabItemBinding implements ViewBinding {
  @NonNull
  private final LocalizedRadioButton rootView;

  private TabItemBinding(@NonNull LocalizedRadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LocalizedRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the button itself rather than the parent, which
    // bind relies on for its cast.
    View root = inflater.inflate(R.layout.tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TabItemBinding((LocalizedRadioButton) rootView);
  }
}
