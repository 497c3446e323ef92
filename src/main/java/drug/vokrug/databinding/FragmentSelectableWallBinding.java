/*
 * Binds the selectable-wall layout, a LinearLayout root holding one button, reached as
 * btnAdjustWall. inflate builds the view tree and passes it to bind. bind throws
 * NullPointerException if no view with the button's id exists below the root.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class FragmentSelectableWallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdjustWall;

  private FragmentSelectableWallBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAdjustWall) {
    this.rootView = rootView;
    this.btnAdjustWall = btnAdjustWall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectableWallBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root stays detached and gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectableWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_selectable_wall, parent, false);
    // Parent is dereferenced here, so a null parent with attachToParent true throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectableWallBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_adjust_wall;
      Button btnAdjustWall = ViewBindings.findChildViewById(rootView, id);
      if (btnAdjustWall == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, even once the button has been found.
      return new FragmentSelectableWallBinding((LinearLayout) rootView, btnAdjustWall);
    }
    // There is only one lookup, so whenever this line runs, id is R.id.btn_adjust_wall.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
