/*
 * Wraps a FrameLayout-rooted layout that contains a bottom bar and a round button, and exposes
 * both as typed fields. Inflation goes through bind, which finds the bottom bar first and then the
 * button. A missing view stops binding with a NullPointerException that names the ID of the first
 * view not found.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.R.id;
import drug.vokrug.uikit.RoundButton;

public final class SharedUiFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bottomBar;

  @NonNull
  public final RoundButton btn1;

  private SharedUiFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bottomBar,
      @NonNull RoundButton btn1) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btn1 = btn1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedUiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedUiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches through the inflater; attaching is done with addView so that bind
    // still receives the inflated root.
    View root = inflater.inflate(R.layout.shared_ui_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedUiFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because the lookup order is fixed, a layout missing both views reports bottom_bar, since
      // the break happens before btn1 is searched.
      id = R.id.bottom_bar;
      FrameLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btn1;
      RoundButton btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      // The same cast applies to any view passed to bind directly, so that view must be a
      // FrameLayout.
      return new SharedUiFragmentBinding((FrameLayout) rootView, bottomBar, btn1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
