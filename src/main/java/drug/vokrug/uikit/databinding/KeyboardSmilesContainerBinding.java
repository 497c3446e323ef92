/*
 * Binds the keyboard_smiles_container layout, whose root is a FragmentContainerView that also
 * serves as fragmentContainer, the public field for placing fragments. Both fields point to one
 * view. The two inflate overloads differ only in whether a parent is given, and each ends in bind,
 * which checks for null and casts the root.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.uikit.R;

public final class KeyboardSmilesContainerBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private KeyboardSmilesContainerBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardSmilesContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardSmilesContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here supplies layout params, but attaching waits for the explicit addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.keyboard_smiles_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardSmilesContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so no lookup by ID runs. A root of a different type fails
    // with ClassCastException.
    FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

    return new KeyboardSmilesContainerBinding((FragmentContainerView) rootView, fragmentContainer);
  }
}
