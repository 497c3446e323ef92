/*
 * Binds the fragment_search_users_params layout to typed fields. inflate builds the view tree
 * without attaching it, adds it to a parent when asked, and hands it to bind. bind looks up five
 * required children by ID and wraps them, with the root, in a holder whose fields are final.
 * Callers get typed references to two titles, two lists and a reset button instead of repeated
 * lookups. bind throws a NullPointerException naming the first absent ID, and it casts the root to
 * ConstraintLayout, so the layout's root must be of that type.
 */
package drug.vokrug.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.search.R;

public final class FragmentSearchUsersParamsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addAnswerTitle;

  @NonNull
  public final RecyclerView paramList;

  @NonNull
  public final TextView paramsTitle;

  @NonNull
  public final RecyclerView questionList;

  @NonNull
  public final AppCompatButton resetButton;

  private FragmentSearchUsersParamsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addAnswerTitle, @NonNull RecyclerView paramList,
      @NonNull TextView paramsTitle, @NonNull RecyclerView questionList,
      @NonNull AppCompatButton resetButton) {
    this.rootView = rootView;
    this.addAnswerTitle = addAnswerTitle;
    this.paramList = paramList;
    this.paramsTitle = paramsTitle;
    this.questionList = questionList;
    this.resetButton = resetButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchUsersParamsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchUsersParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root rather than
    // the parent; passing parent still lets the root's layout params be built for it.
    View root = inflater.inflate(R.layout.fragment_search_users_params, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchUsersParamsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so after a break id holds the first
    // missing view's ID, which the code after the block names. Lookups run in a fixed order: if
    // param_list is absent, the message names param_list even when reset_button is also missing.
    missingId: {
      id = R.id.add_answer_title;
      TextView addAnswerTitle = ViewBindings.findChildViewById(rootView, id);
      if (addAnswerTitle == null) {
        break missingId;
      }

      id = R.id.param_list;
      RecyclerView paramList = ViewBindings.findChildViewById(rootView, id);
      if (paramList == null) {
        break missingId;
      }

      id = R.id.params_title;
      TextView paramsTitle = ViewBindings.findChildViewById(rootView, id);
      if (paramsTitle == null) {
        break missingId;
      }

      id = R.id.question_list;
      RecyclerView questionList = ViewBindings.findChildViewById(rootView, id);
      if (questionList == null) {
        break missingId;
      }

      id = R.id.reset_button;
      AppCompatButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      // Reached only when all five lookups found their view.
      return new FragmentSearchUsersParamsBinding((ConstraintLayout) rootView, addAnswerTitle,
          paramList, paramsTitle, questionList, resetButton);
    }
    // getResourceName turns the int ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
