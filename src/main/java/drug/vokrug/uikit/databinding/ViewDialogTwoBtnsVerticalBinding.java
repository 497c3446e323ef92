/*
 * Binds the vertical two-button layout with the same fields as the horizontal one: negative and
 * positive WrapContentButton views, looked up under a parent into which the layout has been
 * inflated. This class offers no inflate without a parent. inflate adds the views into parent,
 * binds against parent, and returns a binding whose getRoot is that parent.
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

public final class ViewDialogTwoBtnsVerticalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WrapContentButton negative;

  @NonNull
  public final WrapContentButton positive;

  private ViewDialogTwoBtnsVerticalBinding(@NonNull View rootView,
      @NonNull WrapContentButton negative, @NonNull WrapContentButton positive) {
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
  public static ViewDialogTwoBtnsVerticalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.negative;
      WrapContentButton negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      WrapContentButton positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      return new ViewDialogTwoBtnsVerticalBinding(rootView, negative, positive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewDialogTwoBtnsVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null parent at run time, so this explicit check throws
    // before inflation. The layout has to be added into an existing group because bind reads its
    // views from parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_dialog_two_btns_vertical, parent);
    return bind(parent);
  }
}
