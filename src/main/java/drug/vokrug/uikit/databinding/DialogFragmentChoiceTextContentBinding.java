/*
 * Binds dialog_fragment_choice_text_content, a layout whose root is itself a single TextView, so
 * no child lookup is needed. The binding's root and its description field refer to the same
 * TextView object. Setting text through description therefore changes what getRoot() shows.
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

public final class DialogFragmentChoiceTextContentBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView description;

  private DialogFragmentChoiceTextContentBinding(@NonNull TextView rootView,
      @NonNull TextView description) {
    this.rootView = rootView;
    this.description = description;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentChoiceTextContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentChoiceTextContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent makes the code call addView on parent, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_fragment_choice_text_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentChoiceTextContentBinding bind(@NonNull View rootView) {
    // There are no child lookups here to fail with a named id, so a null root is rejected
    // explicitly with its parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the description view itself. The cast throws ClassCastException if the root is
    // not a TextView.
    TextView description = (TextView) rootView;

    return new DialogFragmentChoiceTextContentBinding((TextView) rootView, description);
  }
}
