/*
 * Wraps a menu item whose whole layout is one LocalizedTextView, so the binding needs no child
 * lookups and exposes the root a second time as itemText.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.uikit.l10n.LocalizedTextView;
import drug.vokrug.video.R;

public final class StreamRulesMenuItemViewBinding implements ViewBinding {
  @NonNull
  private final LocalizedTextView rootView;

  @NonNull
  public final LocalizedTextView itemText;

  private StreamRulesMenuItemViewBinding(@NonNull LocalizedTextView rootView,
      @NonNull LocalizedTextView itemText) {
    this.rootView = rootView;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public LocalizedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamRulesMenuItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamRulesMenuItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stream_rules_menu_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamRulesMenuItemViewBinding bind(@NonNull View rootView) {
    // With no child id to report, a null root is rejected explicitly, using the parameter name as
    // the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // itemText and rootView are the same object, and a root of any other view type throws
    // ClassCastException here.
    LocalizedTextView itemText = (LocalizedTextView) rootView;

    return new StreamRulesMenuItemViewBinding((LocalizedTextView) rootView, itemText);
  }
}
