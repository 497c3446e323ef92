/*
 * Binds the switchable-wall layout: a LinearLayout root and the button btnSwitchOnWall inside it.
 * Callers either inflate, which creates the tree and then binds it, or call bind on a tree they
 * already have. Both paths give the same kind of holder, and its getRoot returns the view to place
 * on screen.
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

public final class FragmentSwitchableWallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSwitchOnWall;

  private FragmentSwitchableWallBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSwitchOnWall) {
    this.rootView = rootView;
    this.btnSwitchOnWall = btnSwitchOnWall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwitchableWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwitchableWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater so that attaching stays under this method's control, while
    // the parent still shapes the root's layout params. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_switchable_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwitchableWallBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_switch_on_wall;
      Button btnSwitchOnWall = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchOnWall == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast even when the button is found.
      return new FragmentSwitchableWallBinding((LinearLayout) rootView, btnSwitchOnWall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Here id can only be R.id.btn_switch_on_wall, the single required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
