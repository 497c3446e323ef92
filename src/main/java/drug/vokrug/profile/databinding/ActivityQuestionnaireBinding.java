/*
 * View binding for the questionnaire screen: it inflates activity_questionnaire, looks up eleven
 * required child views by id and exposes them as final fields beside the ConstraintLayout root.
 * inflate never lets the inflater attach the view; it adds the root to the parent itself when
 * asked, then calls bind. bind checks the children one by one and throws on the first one absent,
 * so a binding object exists only when every listed view was found.
 */
package drug.vokrug.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import drug.vokrug.profile.R;

public final class ActivityQuestionnaireBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgBottom;

  /**
   * Typed as plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View bgTop;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final FloatingActionButton nextQuestion;

  @NonNull
  public final ExtendedFloatingActionButton nextQuestionExtended;

  @NonNull
  public final FloatingActionButton previousQuestion;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ActivityQuestionnaireBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgBottom, @NonNull View bgTop, @NonNull AppCompatImageView close,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull FloatingActionButton nextQuestion,
      @NonNull ExtendedFloatingActionButton nextQuestionExtended,
      @NonNull FloatingActionButton previousQuestion, @NonNull ProgressBar progressBar,
      @NonNull NestedScrollView scrollView, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.bgBottom = bgBottom;
    this.bgTop = bgTop;
    this.close = close;
    this.fragmentContainer = fragmentContainer;
    this.nextQuestion = nextQuestion;
    this.nextQuestionExtended = nextQuestionExtended;
    this.previousQuestion = previousQuestion;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // which is what bind needs; the parent is still used to build layout params.
    View root = inflater.inflate(R.layout.activity_questionnaire, parent, false);
    if (attachToParent) {
      // Adding here rather than through the inflater's flag keeps root pointing at the inflated
      // view; a null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionnaireBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it names the view that was
      // missing; lookups run in the order the fields are declared.
      id = R.id.bg_bottom;
      ImageView bgBottom = ViewBindings.findChildViewById(rootView, id);
      if (bgBottom == null) {
        break missingId;
      }

      id = R.id.bg_top;
      View bgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.next_question;
      FloatingActionButton nextQuestion = ViewBindings.findChildViewById(rootView, id);
      if (nextQuestion == null) {
        break missingId;
      }

      id = R.id.next_question_extended;
      ExtendedFloatingActionButton nextQuestionExtended = ViewBindings.findChildViewById(rootView, id);
      if (nextQuestionExtended == null) {
        break missingId;
      }

      id = R.id.previous_question;
      FloatingActionButton previousQuestion = ViewBindings.findChildViewById(rootView, id);
      if (previousQuestion == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityQuestionnaireBinding((ConstraintLayout) rootView, bgBottom, bgTop, close,
          fragmentContainer, nextQuestion, nextQuestionExtended, previousQuestion, progressBar,
          scrollView, subtitle, title);
    }
    // getResourceName turns the numeric id into its resource name for the message; for example, a
    // missing title view gives a name ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
