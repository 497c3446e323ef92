/*
 * Binds the view_coin layout, whose root is a TextView that also serves as the price field, so
 * bind performs no id lookup.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.uikit.R;

public final class ViewCoinBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same TextView object that getRoot returns; text set through price changes the root.
   */
  @NonNull
  public final TextView price;

  private ViewCoinBinding(@NonNull TextView rootView, @NonNull TextView price) {
    this.rootView = rootView;
    this.price = price;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCoinBinding bind(@NonNull View rootView) {
    // Without an id lookup, a null root would pass the casts and be stored, so this check throws
    // NullPointerException with message "rootView" first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TextView; price and rootView end up
    // as the same reference.
    TextView price = (TextView) rootView;

    return new ViewCoinBinding((TextView) rootView, price);
  }
}
