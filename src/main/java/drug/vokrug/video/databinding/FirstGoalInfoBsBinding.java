/*
 * Binds the first_goal_info_bs layout's ConstraintLayout root and four child views to typed
 * fields. Both inflate methods end in bind, which looks up the children by id in a fixed order. It
 * returns an instance only when all four are found, and otherwise throws with the name of the
 * first absent id.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import drug.vokrug.video.R;

public final class FirstGoalInfoBsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addGoalBtn;

  @NonNull
  public final FrameLayout btnContainer;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final AppCompatImageView streamerHeaderBg;

  private FirstGoalInfoBsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addGoalBtn, @NonNull FrameLayout btnContainer,
      @NonNull ComposeView composeView, @NonNull AppCompatImageView streamerHeaderBg) {
    this.rootView = rootView;
    this.addGoalBtn = addGoalBtn;
    this.btnContainer = btnContainer;
    this.composeView = composeView;
    this.streamerHeaderBg = streamerHeaderBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstGoalInfoBsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstGoalInfoBsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens below; with
    // attachToParent true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.first_goal_info_bs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstGoalInfoBsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A failed lookup leaves this block with id still set to that lookup's id; if add_goal_btn is
    // found but btn_container is not, the message names btn_container.
    missingId: {
      id = R.id.add_goal_btn;
      MaterialButton addGoalBtn = ViewBindings.findChildViewById(rootView, id);
      if (addGoalBtn == null) {
        break missingId;
      }

      id = R.id.btn_container;
      FrameLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.streamer_header_bg;
      AppCompatImageView streamerHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (streamerHeaderBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with a
      // ClassCastException.
      return new FirstGoalInfoBsBinding((ConstraintLayout) rootView, addGoalBtn, btnContainer,
          composeView, streamerHeaderBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
