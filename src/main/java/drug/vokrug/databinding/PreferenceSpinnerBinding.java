/*
 * Holds the views of the preference_spinner layout, a LinearLayout root with a spinner and two
 * text views, so callers reach them through final fields. The inflate overloads build the layout
 * and pass it to bind. bind can also wrap a view inflated elsewhere. It throws unless every child
 * is found, so a returned object never holds a null view.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class PreferenceSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  private PreferenceSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSpinner spinner, @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.spinner = spinner;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the check below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.preference_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceSpinnerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return while id still holds the ID
    // just tried. For example, a missing title leaves R.id.title for the message below.
    missingId: {
      id = R.id.spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new PreferenceSpinnerBinding((LinearLayout) rootView, spinner, title, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
