/*
 * Binds the launcher_for_tests layout: a LinearLayout root holding five buttons (enter_to_default
 * and enter_to_stage1 to enter_to_stage4) plus a login_state TextView. inflate builds the tree and
 * delegates to bind. bind looks up all six children in a fixed order and constructs the holder
 * only when every one is present. The resulting fields are final and non-null, so callers can use
 * them without null checks.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class LauncherForTestsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button enterToDefault;

  @NonNull
  public final Button enterToStage1;

  @NonNull
  public final Button enterToStage2;

  @NonNull
  public final Button enterToStage3;

  @NonNull
  public final Button enterToStage4;

  @NonNull
  public final TextView loginState;

  private LauncherForTestsBinding(@NonNull LinearLayout rootView, @NonNull Button enterToDefault,
      @NonNull Button enterToStage1, @NonNull Button enterToStage2, @NonNull Button enterToStage3,
      @NonNull Button enterToStage4, @NonNull TextView loginState) {
    this.rootView = rootView;
    this.enterToDefault = enterToDefault;
    this.enterToStage1 = enterToStage1;
    this.enterToStage2 = enterToStage2;
    this.enterToStage3 = enterToStage3;
    this.enterToStage4 = enterToStage4;
    this.loginState = loginState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherForTestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherForTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned unattached. When attachToParent is true the parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.launcher_for_tests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauncherForTestsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that child. With several missing views,
    // only the earliest in this order is reported: enter_to_default, the four stage buttons, then
    // login_state.
    missingId: {
      id = R.id.enter_to_default;
      Button enterToDefault = ViewBindings.findChildViewById(rootView, id);
      if (enterToDefault == null) {
        break missingId;
      }

      id = R.id.enter_to_stage1;
      Button enterToStage1 = ViewBindings.findChildViewById(rootView, id);
      if (enterToStage1 == null) {
        break missingId;
      }

      id = R.id.enter_to_stage2;
      Button enterToStage2 = ViewBindings.findChildViewById(rootView, id);
      if (enterToStage2 == null) {
        break missingId;
      }

      id = R.id.enter_to_stage3;
      Button enterToStage3 = ViewBindings.findChildViewById(rootView, id);
      if (enterToStage3 == null) {
        break missingId;
      }

      id = R.id.enter_to_stage4;
      Button enterToStage4 = ViewBindings.findChildViewById(rootView, id);
      if (enterToStage4 == null) {
        break missingId;
      }

      id = R.id.login_state;
      TextView loginState = ViewBindings.findChildViewById(rootView, id);
      if (loginState == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires a LinearLayout root.
      return new LauncherForTestsBinding((LinearLayout) rootView, enterToDefault, enterToStage1,
          enterToStage2, enterToStage3, enterToStage4, loginState);
    }
    // Resolves the failing id to its resource name; for example, a missing login_state yields a
    // message ending in id/login_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
