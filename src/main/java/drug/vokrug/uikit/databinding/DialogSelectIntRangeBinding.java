/*
 * Binds dialog_select_int_range, whose LinearLayout root holds a LinearLayout named content and
 * two NumberPickers named from and to. inflate creates the view tree and always passes its root to
 * bind. bind resolves the three children in a fixed order and returns a binding only when all are
 * found, otherwise it throws naming the missing id. No check relates the two pickers' values here;
 * any rule between from and to is up to the code that uses this binding.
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

public final class DialogSelectIntRangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final NumberPicker from;

  @NonNull
  public final NumberPicker to;

  private DialogSelectIntRangeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull NumberPicker from, @NonNull NumberPicker to) {
    this.rootView = rootView;
    this.content = content;
    this.from = from;
    this.to = to;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectIntRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectIntRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout parameters, and the inflater never attaches. When
    // attachToParent is true, addView below attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_int_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectIntRangeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the throw names the view that failed. The order content,
    // from, to decides which id is reported when several are absent.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.from;
      NumberPicker from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.to;
      NumberPicker to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      // from and to have the same type, so their order in this call must match the constructor's
      // parameters. Swapping them would compile but bind each field to the other picker.
      return new DialogSelectIntRangeBinding((LinearLayout) rootView, content, from, to);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
