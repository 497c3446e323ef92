/*
 * Gives typed access to the chip group, icon and title of one question row. inflate() inflates the
 * layout unattached and hands the root to bind(). bind() finds the three children by id in a fixed
 * order and either returns the binding or throws for the first one absent. A caller can then fill
 * the chip group with the question's answer chips.
 */
package drug.vokrug.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

import drug.vokrug.profile.R;

/**
 * Binds view_holder_question_about_myself: one about-myself question with its icon, its title
 * and the chips of its answers.
 */
public final class ViewHolderQuestionAboutMyselfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private ViewHolderQuestionAboutMyselfBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup chipGroup, @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderQuestionAboutMyselfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderQuestionAboutMyselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the returned view is the layout's root. Parent, if any, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.view_holder_question_about_myself, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderQuestionAboutMyselfBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in the order chip_group, icon, title. Each check sets id first, so a
    // break leaves the missing id for the exception below.
    missingId: {
      id = R.id.chip_group;
      ChipGroup chipGroup = rootView.findViewById(id);
      if (chipGroup == null) {
        break missingId;
      }
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // Reached only when all three views were found. rootView must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new ViewHolderQuestionAboutMyselfBinding((ConstraintLayout) rootView, chipGroup, icon,
          title);
    }
    // getResourceName turns the id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
