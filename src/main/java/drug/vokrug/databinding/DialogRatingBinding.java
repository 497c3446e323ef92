/*
 * Wraps the rating dialog layout: inflate creates it from R.layout.dialog_rating, and bind checks
 * that the ScrollView content and the RatingBar exist before storing them with the LinearLayout
 * root.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class DialogRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final RatingBar ratingBar;

  private DialogRatingBinding(@NonNull LinearLayout rootView, @NonNull ScrollView content,
      @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.content = content;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating. When it is true, parent has to be
    // non-null, and the single-argument inflate passes null with false.
    View root = inflater.inflate(R.layout.dialog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order: content, then rating_bar. The first null breaks out with id still set
    // to that view, so a missing rating bar yields its resource name in the message.
    missingId: {
      id = R.id.content;
      ScrollView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogRatingBinding((LinearLayout) rootView, content, ratingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
