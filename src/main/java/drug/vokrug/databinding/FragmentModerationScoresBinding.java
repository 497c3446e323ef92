/*
 * Binds the fragment_moderation_scores layout, whose root is a ScrollView, to five TextView fields
 * named infografika1 through infografika5. inflate creates the tree, adds it to the parent only if
 * asked, and hands it to bind. bind searches for the five ids in numeric order and builds the
 * binding only if all five are present. getRoot returns the ScrollView itself, not any of the text
 * views.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class FragmentModerationScoresBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView infografika1;

  @NonNull
  public final TextView infografika2;

  @NonNull
  public final TextView infografika3;

  @NonNull
  public final TextView infografika4;

  @NonNull
  public final TextView infografika5;

  /**
   * Only bind calls this constructor, and only after all five text views were found, so no field
   * is ever null.
   */
  private FragmentModerationScoresBinding(@NonNull ScrollView rootView,
      @NonNull TextView infografika1, @NonNull TextView infografika2,
      @NonNull TextView infografika3, @NonNull TextView infografika4,
      @NonNull TextView infografika5) {
    this.rootView = rootView;
    this.infografika1 = infografika1;
    this.infografika2 = infografika2;
    this.infografika3 = infografika3;
    this.infografika4 = infografika4;
    this.infografika5 = infografika5;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModerationScoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModerationScoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate passes a null parent and false, giving a detached tree. With
    // attachToParent true, the caller must pass a non-null parent.
    View root = inflater.inflate(R.layout.fragment_moderation_scores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModerationScoresBinding bind(@NonNull View rootView) {
    // Reports the first required view that is missing.
    int id;
    // id tracks the current lookup so the single throw after the block can name it. If
    // infografika3 is absent, for instance, the message names infografika3 and the last two ids
    // are not searched.
    missingId: {
      id = R.id.infografika1;
      TextView infografika1 = ViewBindings.findChildViewById(rootView, id);
      if (infografika1 == null) {
        break missingId;
      }

      id = R.id.infografika2;
      TextView infografika2 = ViewBindings.findChildViewById(rootView, id);
      if (infografika2 == null) {
        break missingId;
      }

      id = R.id.infografika3;
      TextView infografika3 = ViewBindings.findChildViewById(rootView, id);
      if (infografika3 == null) {
        break missingId;
      }

      id = R.id.infografika4;
      TextView infografika4 = ViewBindings.findChildViewById(rootView, id);
      if (infografika4 == null) {
        break missingId;
      }

      id = R.id.infografika5;
      TextView infografika5 = ViewBindings.findChildViewById(rootView, id);
      if (infografika5 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a ScrollView.
      return new FragmentModerationScoresBinding((ScrollView) rootView, infografika1, infografika2,
          infografika3, infografika4, infografika5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
