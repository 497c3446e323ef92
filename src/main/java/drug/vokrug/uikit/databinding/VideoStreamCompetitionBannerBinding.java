/*
 * Holds typed references to the views of the video_stream_competition_banner layout: a
 * ConstraintLayout root, three plain View children, a ProgressBar and a TextView. Both inflate
 * overloads end in bind. bind resolves each child by id and runs the private constructor only
 * after every lookup has succeeded, so every public field of a returned instance is set. If any id
 * is absent, bind throws NullPointerException naming that id, and no instance is created.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

public final class VideoStreamCompetitionBannerBinding implements ViewBinding {
  /**
   * The same object that getRoot returns: the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View competitionIcon;

  @NonNull
  public final View iconArrow;

  @NonNull
  public final View progressIcon;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final TextView title;

  private VideoStreamCompetitionBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View competitionIcon, @NonNull View iconArrow, @NonNull View progressIcon,
      @NonNull ProgressBar progressIndicator, @NonNull TextView title) {
    this.rootView = rootView;
    this.competitionIcon = competitionIcon;
    this.iconArrow = iconArrow;
    this.progressIcon = progressIcon;
    this.progressIndicator = progressIndicator;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoStreamCompetitionBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root takes no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoStreamCompetitionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so that the layout root, not the
    // parent, comes back and is handed to bind. The parent still supplies layout params, and the
    // manual addView gives the same attachment. With attachToParent true the parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.video_stream_competition_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoStreamCompetitionBannerBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Each step sets id before searching, and the first null result leaves this block with id
    // still holding that value. Example: if icon_arrow is absent, competition_icon was found but
    // is dropped, and the message names icon_arrow.
    missingId: {
      id = R.id.competition_icon;
      View competitionIcon = ViewBindings.findChildViewById(rootView, id);
      if (competitionIcon == null) {
        break missingId;
      }

      id = R.id.icon_arrow;
      View iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.progress_icon;
      View progressIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressIcon == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      // The target type comes from the assignment, so a view with this id that is not a
      // ProgressBar throws ClassCastException here instead of breaking out.
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new VideoStreamCompetitionBannerBinding((ConstraintLayout) rootView, competitionIcon,
          iconArrow, progressIcon, progressIndicator, title);
    }
    // getResourceName returns the package:type/entry form, so for a missing title the message ends
    // in ":id/title" after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
