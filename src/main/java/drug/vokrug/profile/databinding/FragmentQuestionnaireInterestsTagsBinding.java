/*
 * Gives typed access to the fragment_questionnaire_interests_tags layout. The ConstraintLayout
 * root holds a WavesView, an AppCompatImageView icon, a RecyclerView and a title TextView. inflate
 * builds the tree and passes its root to bind, which also accepts roots inflated elsewhere. bind
 * looks up the four children by id in the order anim_wave, icon, recycler_view, title. It returns
 * the holder only when all four are present, and otherwise throws.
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

public final class FragmentQuestionnaireInterestsTagsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WavesView animWave;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private FragmentQuestionnaireInterestsTagsBinding(@NonNull ConstraintLayout rootView,
      @NonNull WavesView animWave, @NonNull AppCompatImageView icon,
      @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.animWave = animWave;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionnaireInterestsTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the new root detached and without
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionnaireInterestsTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Since attachToRoot is false, the returned view is the layout root, not parent. The manual
    // addView below then needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_questionnaire_interests_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionnaireInterestsTagsBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break keeps the first missing child's id. For example,
    // an absent recycler_view stops the search before title, and the error names recycler_view.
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only when all four children exist; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new FragmentQuestionnaireInterestsTagsBinding((ConstraintLayout) rootView, animWave,
          icon, recyclerView, title);
    }
    // getResourceName gives the readable name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
