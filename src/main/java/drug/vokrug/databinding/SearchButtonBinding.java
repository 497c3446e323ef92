/*
 * Binds the search button layout: a button plus a counter made of a background view, a text and a
 * constraint Group, all under a ConstraintLayout root. inflate creates the view tree and calls
 * bind, which looks up all four children in order. The instance is built only when every child is
 * found, so callers can use the public fields without null checks. A missing child makes bind
 * throw naming its resource id.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class SearchButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so the layout may use any view type for counter_bg.
   */
  @NonNull
  public final View counterBg;

  /**
   * A constraint layout Group; it is found and stored like any other child view.
   */
  @NonNull
  public final Group counterGroup;

  @NonNull
  public final AppCompatTextView paramsCounter;

  @NonNull
  public final Button positive;

  private SearchButtonBinding(@NonNull ConstraintLayout rootView, @NonNull View counterBg,
      @NonNull Group counterGroup, @NonNull AppCompatTextView paramsCounter,
      @NonNull Button positive) {
    this.rootView = rootView;
    this.counterBg = counterBg;
    this.counterGroup = counterGroup;
    this.paramsCounter = paramsCounter;
    this.positive = positive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, since no parent is passed and attaching is off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the inflater; attaching happens in addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.search_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchButtonBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // Checks counter_bg, counter_group, params_counter, then positive; the first one missing stops
    // the block and is the only one reported.
    missingId: {
      id = R.id.counter_bg;
      View counterBg = ViewBindings.findChildViewById(rootView, id);
      if (counterBg == null) {
        break missingId;
      }

      id = R.id.counter_group;
      Group counterGroup = ViewBindings.findChildViewById(rootView, id);
      if (counterGroup == null) {
        break missingId;
      }

      id = R.id.params_counter;
      AppCompatTextView paramsCounter = ViewBindings.findChildViewById(rootView, id);
      if (paramsCounter == null) {
        break missingId;
      }

      id = R.id.positive;
      Button positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      // Works only while the layout's root element is a ConstraintLayout, since the root is cast
      // to that type.
      return new SearchButtonBinding((ConstraintLayout) rootView, counterBg, counterGroup,
          paramsCounter, positive);
    }
    // If, say, only positive is missing, id holds R.id.positive and the message ends in
    // package:id/positive.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
