/*
 * Inflates or wraps the edittext_with_hint_right layout and exposes its ConstraintLayout root, the
 * char_count text view and the edit_text field as typed final fields. Both inflate overloads end
 * in bind, which looks up each child by id once. Callers then read the fields instead of searching
 * the view tree again.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

public final class EdittextWithHintRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView charCount;

  @NonNull
  public final EditText editText;

  private EdittextWithHintRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView charCount, @NonNull EditText editText) {
    this.rootView = rootView;
    this.charCount = charCount;
    this.editText = editText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EdittextWithHintRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EdittextWithHintRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false. The view is attached
    // by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.edittext_with_hint_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EdittextWithHintRightBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so after a break the variable still names the view that
    // was not found. For example, it holds edit_text when only char_count exists.
    missingId: {
      id = R.id.char_count;
      TextView charCount = ViewBindings.findChildViewById(rootView, id);
      if (charCount == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      return new EdittextWithHintRightBinding((ConstraintLayout) rootView, charCount, editText);
    }
    // getResourceName turns the int id into its full resource name, so the message names the entry
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
