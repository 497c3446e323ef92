/*
 * Binds dialog_select_int, whose LinearLayout root holds a LinearLayout named content and a single
 * NumberPicker named value. Both inflate overloads pass the new root to bind. bind looks up
 * content and then value, and returns a binding only when both are found. Otherwise it throws a
 * NullPointerException that names the resource id it could not find.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

public final class DialogSelectIntBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final NumberPicker value;

  private DialogSelectIntBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull NumberPicker value) {
    this.rootView = rootView;
    this.content = content;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectIntBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectIntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps attaching under this method's control. With
    // attachToParent true and a null parent, the addView below throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_select_int, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectIntBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the error can name the view. Content is checked first, so a
    // layout missing both views reports content.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.value;
      NumberPicker value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException
      // here.
      return new DialogSelectIntBinding((LinearLayout) rootView, content, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
