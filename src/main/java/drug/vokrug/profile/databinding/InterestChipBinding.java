/*
 * Wraps the interest_chip layout, whose root is itself a Chip with no child views to look up.
 * inflate produces the layout and hands its root to bind, which checks for null and casts.
 */
package drug.vokrug.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import drug.vokrug.profile.R;

public final class InterestChipBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private InterestChipBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static InterestChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterestChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the Chip itself; with attachToParent true the parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.interest_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterestChipBinding bind(@NonNull View rootView) {
    // Null input fails at once with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than Chip makes this cast throw ClassCastException.
    return new InterestChipBinding((Chip) rootView);
  }
}
