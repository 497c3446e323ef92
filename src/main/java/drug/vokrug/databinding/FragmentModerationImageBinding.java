/*
 * Binds the fragment_moderation_image layout, a LinearLayout root with a rules LocalizedTextView,
 * an ImageView and a task-info TextView, into typed fields. inflate builds the view tree detached
 * from the parent, adds it only when asked, and then delegates to bind. bind looks up the three
 * children in a fixed order and either returns a complete binding or throws.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class FragmentModerationImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalizedTextView btnRules;

  @NonNull
  public final ImageView imgModeration;

  @NonNull
  public final TextView taskInfo;

  private FragmentModerationImageBinding(@NonNull LinearLayout rootView,
      @NonNull LocalizedTextView btnRules, @NonNull ImageView imgModeration,
      @NonNull TextView taskInfo) {
    this.rootView = rootView;
    this.btnRules = btnRules;
    this.imgModeration = imgModeration;
    this.taskInfo = taskInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModerationImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModerationImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout parameters while the
    // inflater still returns the layout root itself. bind then casts that root to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_moderation_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModerationImageBinding bind(@NonNull View rootView) {
    // Reports the first required view that is missing.
    int id;
    // Lookups run btn_rules, then img_moderation, then task_info, and the first null breaks out
    // with id still set to that view. If both later views are missing, only img_moderation is
    // reported.
    missingId: {
      id = R.id.btn_rules;
      LocalizedTextView btnRules = ViewBindings.findChildViewById(rootView, id);
      if (btnRules == null) {
        break missingId;
      }

      id = R.id.img_moderation;
      ImageView imgModeration = ViewBindings.findChildViewById(rootView, id);
      if (imgModeration == null) {
        break missingId;
      }

      id = R.id.task_info;
      TextView taskInfo = ViewBindings.findChildViewById(rootView, id);
      if (taskInfo == null) {
        break missingId;
      }

      return new FragmentModerationImageBinding((LinearLayout) rootView, btnRules, imgModeration,
          taskInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
