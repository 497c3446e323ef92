/*
 * Binds the video_stream_competition_progress_item layout, whose root is a ConstraintLayout, to
 * nine typed children: five plain Views, one ProgressBar and three AppCompatTextViews. inflate
 * builds the view tree and hands its root to bind. bind looks the children up in a fixed order and
 * constructs the binding only after all nine are found. The first absent id aborts with a
 * NullPointerException carrying that id's resource name, so no binding ever exists with a missing
 * child. Fields are final and set once, so a binding keeps referring to the same views for its
 * whole life.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

public final class VideoStreamCompetitionProgressItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is non-null in any instance because only bind calls the private
   * constructor, and bind passes it only after the lookups pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View completedCheckmark;

  @NonNull
  public final View dot;

  @NonNull
  public final View progressIcon;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final View requiredIcon;

  @NonNull
  public final AppCompatTextView requiredLabel;

  @NonNull
  public final AppCompatTextView requiredValue;

  @NonNull
  public final View rewardIcon;

  @NonNull
  public final AppCompatTextView rewardText;

  /**
   * Private, so bind is the only way to build an instance. The arguments are stored without
   * checks, relying on bind having already rejected nulls.
   */
  private VideoStreamCompetitionProgressItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View completedCheckmark, @NonNull View dot, @NonNull View progressIcon,
      @NonNull ProgressBar progressIndicator, @NonNull View requiredIcon,
      @NonNull AppCompatTextView requiredLabel, @NonNull AppCompatTextView requiredValue,
      @NonNull View rewardIcon, @NonNull AppCompatTextView rewardText) {
    this.rootView = rootView;
    this.completedCheckmark = completedCheckmark;
    this.dot = dot;
    this.progressIcon = progressIcon;
    this.progressIndicator = progressIndicator;
    this.requiredIcon = requiredIcon;
    this.requiredLabel = requiredLabel;
    this.requiredValue = requiredValue;
    this.rewardIcon = rewardIcon;
    this.rewardText = rewardText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoStreamCompetitionProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without container layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoStreamCompetitionProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the root itself for bind; the optional addView
    // then attaches it. A true flag with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.video_stream_competition_progress_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoStreamCompetitionProgressItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookups run in the order written, and the first miss jumps past the return with id set to
    // the missing one. Example: if requiredLabel is absent, the four views found before it are
    // discarded and the exception names requiredLabel.
    missingId: {
      id = R.id.completedCheckmark;
      View completedCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (completedCheckmark == null) {
        break missingId;
      }

      id = R.id.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.progress_icon;
      View progressIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressIcon == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.requiredIcon;
      View requiredIcon = ViewBindings.findChildViewById(rootView, id);
      if (requiredIcon == null) {
        break missingId;
      }

      id = R.id.requiredLabel;
      // The generic lookup casts at this assignment, so a view with this id that is not an
      // AppCompatTextView throws ClassCastException rather than reaching the null check.
      AppCompatTextView requiredLabel = ViewBindings.findChildViewById(rootView, id);
      if (requiredLabel == null) {
        break missingId;
      }

      id = R.id.requiredValue;
      AppCompatTextView requiredValue = ViewBindings.findChildViewById(rootView, id);
      if (requiredValue == null) {
        break missingId;
      }

      id = R.id.rewardIcon;
      View rewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardIcon == null) {
        break missingId;
      }

      id = R.id.rewardText;
      AppCompatTextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The argument order must match the
      // constructor's parameters, and the root cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new VideoStreamCompetitionProgressItemBinding((ConstraintLayout) rootView,
          completedCheckmark, dot, progressIcon, progressIndicator, requiredIcon, requiredLabel,
          requiredValue, rewardIcon, rewardText);
    }
    // The id left from the failed step is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
