/*
 * Gives typed access to the fragment_questionnaire_answer layout. The ConstraintLayout root holds
 * a WavesView, an AppCompatImageView icon, a question TextView and a RecyclerView. inflate creates
 * the tree and forwards its root to bind, or callers pass an already inflated root to bind. bind
 * looks up the four children by id in the order anim_wave, icon, question, recycler_view and
 * builds the holder only when all of them are found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.profile.R;
import drug.vokrug.uikit.widget.WavesView;

public final class FragmentQuestionnaireAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WavesView animWave;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView question;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentQuestionnaireAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull WavesView animWave, @NonNull AppCompatImageView icon, @NonNull TextView question,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.animWave = animWave;
    this.icon = icon;
    this.question = question;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionnaireAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created with no parent and is not attached, so it has no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionnaireAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root for bind; attaching is done
    // by hand afterwards. That step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_questionnaire_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionnaireAnswerBinding bind(@NonNull View rootView) {
    int id;
    // id records the current lookup, so the first failure leaves its id in place for the message.
    // If icon is missing, for example, question and recycler_view are never searched.
    missingId: {
      id = R.id.anim_wave;
      WavesView animWave = ViewBindings.findChildViewById(rootView, id);
      if (animWave == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Built only after every child is found; the cast fails with ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentQuestionnaireAnswerBinding((ConstraintLayout) rootView, animWave, icon,
          question, recyclerView);
    }
    // The id is turned into a resource name so the thrown NullPointerException names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
