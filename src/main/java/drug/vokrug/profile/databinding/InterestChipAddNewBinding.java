/*
 * Wraps the interest_chip_add_new layout, whose root is itself a Chip with no child views to look
 * up. inflate builds the layout and passes its root to bind, which only checks for null and casts.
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

public final class InterestChipAddNewBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private InterestChipAddNewBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static InterestChipAddNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterestChipAddNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the Chip itself comes back; attaching with attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.interest_chip_add_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterestChipAddNewBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException naming rootView rather than failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a Chip, or the cast throws ClassCastException.
    return new InterestChipAddNewBinding((Chip) rootView);
  }
}
