/*
 * Gives typed access to the views of the fragment_about_myself layout. The ConstraintLayout root
 * holds a ChipGroup, three divider views, a subheader TextView, a RecyclerView, a LinearLayout and
 * two ConstraintLayout helpers, a Barrier and a Group. inflate produces the tree and forwards its
 * root to bind, which also accepts a root inflated elsewhere. bind looks up all nine children by
 * id, one after another. It builds the holder only if every lookup succeeds, so callers never get
 * a binding with a null field.
 */
package drug.vokrug.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import drug.vokrug.profile.R;

public final class FragmentAboutMyselfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup answersGroup;

  /**
   * A ConstraintLayout Barrier only positions other views relative to the ones it references; it
   * is looked up as a required child like any other.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerMedium;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView labelSubheader;

  @NonNull
  public final RecyclerView questionsAndAnswersList;

  /**
   * As a ConstraintLayout Group, visibility or elevation set on this view applies to every view it
   * references, so it can show or hide several views at once.
   */
  @NonNull
  public final Group remainingQuestionsLayoutsGroup;

  @NonNull
  public final LinearLayout remainingQuestionsList;

  private FragmentAboutMyselfBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup answersGroup, @NonNull Barrier barrier, @NonNull View dividerBottom,
      @NonNull View dividerMedium, @NonNull View dividerTop, @NonNull TextView labelSubheader,
      @NonNull RecyclerView questionsAndAnswersList, @NonNull Group remainingQuestionsLayoutsGroup,
      @NonNull LinearLayout remainingQuestionsList) {
    this.rootView = rootView;
    this.answersGroup = answersGroup;
    this.barrier = barrier;
    this.dividerBottom = dividerBottom;
    this.dividerMedium = dividerMedium;
    this.dividerTop = dividerTop;
    this.labelSubheader = labelSubheader;
    this.questionsAndAnswersList = questionsAndAnswersList;
    this.remainingQuestionsLayoutsGroup = remainingQuestionsLayoutsGroup;
    this.remainingQuestionsList = remainingQuestionsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutMyselfBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root starts detached and without
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutMyselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of parent, which is what bind
    // expects. Setting attachToParent to true requires a non-null parent, since addView is then
    // called on it.
    View root = inflater.inflate(R.layout.fragment_about_myself, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutMyselfBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in the order shown, and id is reassigned before each one. A break
    // therefore reports only the first missing child. For example, if divider_medium is absent,
    // the break happens there, the six later children are never searched, and the message names
    // divider_medium.
    missingId: {
      id = R.id.answers_group;
      ChipGroup answersGroup = ViewBindings.findChildViewById(rootView, id);
      if (answersGroup == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_medium;
      View dividerMedium = ViewBindings.findChildViewById(rootView, id);
      if (dividerMedium == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.label_subheader;
      TextView labelSubheader = ViewBindings.findChildViewById(rootView, id);
      if (labelSubheader == null) {
        break missingId;
      }

      id = R.id.questions_and_answers_list;
      RecyclerView questionsAndAnswersList = ViewBindings.findChildViewById(rootView, id);
      if (questionsAndAnswersList == null) {
        break missingId;
      }

      id = R.id.remaining_questions_layouts_group;
      Group remainingQuestionsLayoutsGroup = ViewBindings.findChildViewById(rootView, id);
      if (remainingQuestionsLayoutsGroup == null) {
        break missingId;
      }

      id = R.id.remaining_questions_list;
      LinearLayout remainingQuestionsList = ViewBindings.findChildViewById(rootView, id);
      if (remainingQuestionsList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all nine children are found; a different
      // root type throws ClassCastException.
      return new FragmentAboutMyselfBinding((ConstraintLayout) rootView, answersGroup, barrier,
          dividerBottom, dividerMedium, dividerTop, labelSubheader, questionsAndAnswersList,
          remainingQuestionsLayoutsGroup, remainingQuestionsList);
    }
    // Resolving the id to its resource name makes the NullPointerException name the missing view
    // rather than show a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
