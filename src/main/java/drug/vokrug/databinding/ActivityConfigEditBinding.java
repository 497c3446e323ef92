/*
 * Wraps the activity_config_edit layout, whose root view is itself the only EditText, so getRoot
 * and editor return the same object.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class ActivityConfigEditBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  @NonNull
  public final EditText editor;

  private ActivityConfigEditBinding(@NonNull EditText rootView, @NonNull EditText editor) {
    this.rootView = rootView;
    this.editor = editor;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the EditText itself is returned; attaching is left to the
    // attachToParent branch.
    View root = inflater.inflate(R.layout.activity_config_edit, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigEditBinding bind(@NonNull View rootView) {
    // There is no lookup by id here, so the only check is on the root: a null root gives
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casts the root, throwing ClassCastException if it is not an EditText, and reuses it for both
    // fields.
    EditText editor = (EditText) rootView;

    return new ActivityConfigEditBinding((EditText) rootView, editor);
  }
}
