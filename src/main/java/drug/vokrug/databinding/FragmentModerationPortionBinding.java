/*
 * Binds the fragment_moderation_portion layout, a FrameLayout root holding three MaterialButtons,
 * the LinearLayout buttonsPanel and a FrameLayout taskRoot, into typed fields. The inflate
 * overloads produce the view tree and delegate to bind. bind resolves the five children in
 * declaration order and either returns a binding holding all of them or throws naming the first
 * absent one. getRoot returns the same FrameLayout that bind was given.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import drug.vokrug.R;

public final class FragmentModerationPortionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnNegative;

  @NonNull
  public final MaterialButton btnNeutral;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final LinearLayout buttonsPanel;

  /**
   * taskRoot is a container distinct from the root view, and getRoot never returns it.
   */
  @NonNull
  public final FrameLayout taskRoot;

  private FragmentModerationPortionBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnNegative, @NonNull MaterialButton btnNeutral,
      @NonNull MaterialButton btnPositive, @NonNull LinearLayout buttonsPanel,
      @NonNull FrameLayout taskRoot) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnNeutral = btnNeutral;
    this.btnPositive = btnPositive;
    this.buttonsPanel = buttonsPanel;
    this.taskRoot = taskRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModerationPortionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModerationPortionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after inflation, and only when attachToParent is true. So
    // the returned binding always wraps the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_moderation_portion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModerationPortionBinding bind(@NonNull View rootView) {
    // Reports the first required view that is missing.
    int id;
    // Each break leaves id at the lookup that failed. For example, with btn_negative and
    // btn_neutral present but btn_positive absent, the exception names btn_positive, and
    // buttons_panel and task_root are never searched.
    missingId: {
      id = R.id.btn_negative;
      MaterialButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_neutral;
      MaterialButton btnNeutral = ViewBindings.findChildViewById(rootView, id);
      if (btnNeutral == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      MaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.buttons_panel;
      LinearLayout buttonsPanel = ViewBindings.findChildViewById(rootView, id);
      if (buttonsPanel == null) {
        break missingId;
      }

      id = R.id.task_root;
      FrameLayout taskRoot = ViewBindings.findChildViewById(rootView, id);
      if (taskRoot == null) {
        break missingId;
      }

      return new FragmentModerationPortionBinding((FrameLayout) rootView, btnNegative, btnNeutral,
          btnPositive, buttonsPanel, taskRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
