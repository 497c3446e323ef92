/*
 * Holds typed references to the four children of the fragment_games_check layout, whose root is a
 * ConstraintLayout. inflate builds the tree and passes it to bind. bind finds each child by id,
 * throws a NullPointerException naming the first one that is missing, and otherwise wraps the root
 * and the children in a new instance.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class FragmentGamesCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundImage;

  /**
   * Typed as plain View, so any view class carrying the bg_progress id is accepted.
   */
  @NonNull
  public final View bgProgress;

  @NonNull
  public final AppCompatTextView progress;

  @NonNull
  public final Toolbar toolbar;

  private FragmentGamesCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backgroundImage, @NonNull View bgProgress,
      @NonNull AppCompatTextView progress, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.bgProgress = bgProgress;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamesCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamesCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; attaching happens below when requested, and a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_games_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamesCheckBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookup order decides which view is reported when several are missing: background_image is
    // checked first and toolbar last.
    missingId: {
      id = R.id.background_image;
      AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.bg_progress;
      View bgProgress = ViewBindings.findChildViewById(rootView, id);
      if (bgProgress == null) {
        break missingId;
      }

      id = R.id.progress;
      AppCompatTextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentGamesCheckBinding((ConstraintLayout) rootView, backgroundImage, bgProgress,
          progress, toolbar);
    }
    // id still holds the failed lookup's id, which is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
