/*
 * Gives typed access to the views of one inflated answer row. inflate() inflates the layout and
 * passes the root to bind(). bind() looks up each required child by id and either builds the
 * binding or throws, naming the first id it did not find. A caller keeps the binding and reads its
 * public fields.
 */
package drug.vokrug.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.profile.R;

/**
 * Binds view_holder_answer_about_myself: one answer of a questionnaire question with its check
 * mark and the background shown when it is selected.
 */
public final class ViewHolderAnswerAboutMyselfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView anwerText;

  @NonNull
  public final AppCompatImageView checkMark;

  /**
   * The same object as rootView, exposed as a public field.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View selectedBackground;

  private ViewHolderAnswerAboutMyselfBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView anwerText, @NonNull AppCompatImageView checkMark,
      @NonNull ConstraintLayout root, @NonNull View selectedBackground) {
    this.rootView = rootView;
    this.anwerText = anwerText;
    this.checkMark = checkMark;
    this.root = root;
    this.selectedBackground = selectedBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderAnswerAboutMyselfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderAnswerAboutMyselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so the layout's root is returned rather than parent. A given
    // parent only lends its layout params to the root.
    View root = inflater.inflate(R.layout.view_holder_answer_about_myself, parent, false);
    // A true attachToParent needs a non-null parent, since the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderAnswerAboutMyselfBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so a break out of this block leaves the missing view's id
    // for the message below. The ids are checked in the order anwer_text, check_mark,
    // selected_background.
    missingId: {
      id = R.id.anwer_text;
      TextView anwerText = rootView.findViewById(id);
      if (anwerText == null) {
        break missingId;
      }
      id = R.id.check_mark;
      AppCompatImageView checkMark = rootView.findViewById(id);
      if (checkMark == null) {
        break missingId;
      }
      // rootView must be a ConstraintLayout, or this cast throws ClassCastException. The same cast
      // object fills both rootView and root.
      ConstraintLayout root = (ConstraintLayout) rootView;
      id = R.id.selected_background;
      View selectedBackground = rootView.findViewById(id);
      if (selectedBackground == null) {
        break missingId;
      }
      return new ViewHolderAnswerAboutMyselfBinding((ConstraintLayout) rootView, anwerText,
          checkMark, root, selectedBackground);
    }
    // getResourceName gives the id's full package:type/entry name. If only the check mark is
    // absent, the message names check_mark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
