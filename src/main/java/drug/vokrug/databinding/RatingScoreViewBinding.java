/*
 * Holds the two views of the rating score layout, an icon and a number text, inside a LinearLayout
 * root. inflate creates the view tree and calls bind, which finds score_icon and then score_number
 * and builds the instance only if both exist. A missing view makes bind throw with that view's
 * resource name.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class RatingScoreViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView scoreIcon;

  @NonNull
  public final TextView scoreNumber;

  private RatingScoreViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView scoreIcon,
      @NonNull TextView scoreNumber) {
    this.rootView = rootView;
    this.scoreIcon = scoreIcon;
    this.scoreNumber = scoreNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingScoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingScoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added by addView, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.rating_score_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingScoreViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // score_icon is checked before score_number, so with both absent the error names score_icon.
    missingId: {
      id = R.id.score_icon;
      ImageView scoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (scoreIcon == null) {
        break missingId;
      }

      id = R.id.score_number;
      TextView scoreNumber = ViewBindings.findChildViewById(rootView, id);
      if (scoreNumber == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which holds only while the layout's root element is one.
      return new RatingScoreViewBinding((LinearLayout) rootView, scoreIcon, scoreNumber);
    }
    // Turns the failing id into its full resource name, for example package:id/score_number, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
