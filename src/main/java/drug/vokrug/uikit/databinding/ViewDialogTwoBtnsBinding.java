/*
 * Holds references to the negative and positive WrapContentButton views of a two-button dialog row
 * whose layout is inflated directly into a caller-supplied parent. inflate attaches the layout's
 * views to parent and then runs bind over parent, so the returned binding's root is that parent
 * rather than a new view. bind resolves the two buttons in order and throws if either cannot be
 * found.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.widget.buttons.WrapContentButton;

public final class ViewDialogTwoBtnsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WrapContentButton negative;

  @NonNull
  public final WrapContentButton positive;

  private ViewDialogTwoBtnsBinding(@NonNull View rootView, @NonNull WrapContentButton negative,
      @NonNull WrapContentButton positive) {
    this.rootView = rootView;
    this.negative = negative;
    this.positive = positive;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogTwoBtnsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.negative;
      WrapContentButton negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      // id is reassigned before each lookup. If negative was found but positive is missing, the
      // exception below names R.id.positive rather than the earlier ID.
      id = R.id.positive;
      WrapContentButton positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      return new ViewDialogTwoBtnsBinding(rootView, negative, positive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewDialogTwoBtnsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_dialog_two_btns, parent);
    return bind(parent);
  }
}
