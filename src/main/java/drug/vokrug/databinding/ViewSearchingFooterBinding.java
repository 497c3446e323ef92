/*
 * Wraps the searching footer layout, whose only view is its LocalizedTextView root, and exposes it
 * through getRoot. Both inflate overloads end in bind, which checks for null and casts the root
 * without any child lookup.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class ViewSearchingFooterBinding implements ViewBinding {
  @NonNull
  private final LocalizedTextView rootView;

  private ViewSearchingFooterBinding(@NonNull LocalizedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LocalizedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchingFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the inflated text view itself, which is what the cast in
    // bind expects.
    View root = inflater.inflate(R.layout.view_searching_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchingFooterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a LocalizedTextView; any other root type throws
    // ClassCastException when binding.
    return new ViewSearchingFooterBinding((LocalizedTextView) rootView);
  }
}
