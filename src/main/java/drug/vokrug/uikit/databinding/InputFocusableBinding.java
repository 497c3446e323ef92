/*
 * Inflates input_focusable, whose root view is itself a TextInputEditText, and binds it without
 * any child lookups. rootView and input end up referring to the same view object, so getRoot() and
 * the input field are interchangeable.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import drug.vokrug.uikit.R;

public final class InputFocusableBinding implements ViewBinding {
  @NonNull
  private final TextInputEditText rootView;

  @NonNull
  public final TextInputEditText input;

  private InputFocusableBinding(@NonNull TextInputEditText rootView,
      @NonNull TextInputEditText input) {
    this.rootView = rootView;
    this.input = input;
  }

  @Override
  @NonNull
  public TextInputEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFocusableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputFocusableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so that the returned view is the text field and not the
    // parent.
    View root = inflater.inflate(R.layout.input_focusable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputFocusableBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id search is needed because the field is the root. The cast fails with ClassCastException
    // for any other view type.
    TextInputEditText input = (TextInputEditText) rootView;

    return new InputFocusableBinding((TextInputEditText) rootView, input);
  }
}
