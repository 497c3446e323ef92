/*
 * Binds the activity_theme_example layout: inflate builds it, bind finds 16 required descendants
 * with ids figure_0 to figure_15, and the private constructor keeps them with the ScrollView root
 * in final fields. The figures are mostly LinearLayout, with figure_12 to figure_14 as
 * FrameLayout, and each field's declared type is what bind demands of the view in the layout.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class ActivityThemeExampleBinding implements ViewBinding {
  /**
   * Unlike the other fields it is private and exposed only through getRoot, whose return type
   * narrows ViewBinding's View to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout figure0;

  @NonNull
  public final LinearLayout figure1;

  @NonNull
  public final LinearLayout figure10;

  @NonNull
  public final LinearLayout figure11;

  /**
   * figure12 to figure14 are FrameLayout, not LinearLayout; changing the class of one of these
   * views in the layout without changing this type makes bind throw ClassCastException.
   */
  @NonNull
  public final FrameLayout figure12;

  @NonNull
  public final FrameLayout figure13;

  @NonNull
  public final FrameLayout figure14;

  @NonNull
  public final LinearLayout figure15;

  @NonNull
  public final LinearLayout figure2;

  @NonNull
  public final LinearLayout figure3;

  @NonNull
  public final LinearLayout figure4;

  @NonNull
  public final LinearLayout figure5;

  @NonNull
  public final LinearLayout figure6;

  @NonNull
  public final LinearLayout figure7;

  @NonNull
  public final LinearLayout figure8;

  @NonNull
  public final LinearLayout figure9;

  /**
   * Parameters follow the same order as the fields, with figure10 right after figure1, and the
   * call in bind passes them in that order; with 13 parameters of type LinearLayout a misordered
   * call would still compile.
   */
  private ActivityThemeExampleBinding(@NonNull ScrollView rootView, @NonNull LinearLayout figure0,
      @NonNull LinearLayout figure1, @NonNull LinearLayout figure10,
      @NonNull LinearLayout figure11, @NonNull FrameLayout figure12, @NonNull FrameLayout figure13,
      @NonNull FrameLayout figure14, @NonNull LinearLayout figure15, @NonNull LinearLayout figure2,
      @NonNull LinearLayout figure3, @NonNull LinearLayout figure4, @NonNull LinearLayout figure5,
      @NonNull LinearLayout figure6, @NonNull LinearLayout figure7, @NonNull LinearLayout figure8,
      @NonNull LinearLayout figure9) {
    this.rootView = rootView;
    this.figure0 = figure0;
    this.figure1 = figure1;
    this.figure10 = figure10;
    this.figure11 = figure11;
    this.figure12 = figure12;
    this.figure13 = figure13;
    this.figure14 = figure14;
    this.figure15 = figure15;
    this.figure2 = figure2;
    this.figure3 = figure3;
    this.figure4 = figure4;
    this.figure5 = figure5;
    this.figure6 = figure6;
    this.figure7 = figure7;
    this.figure8 = figure8;
    this.figure9 = figure9;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeExampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent: the root gets no layout params from a container and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; attachToRoot is
    // false so the returned view is the ScrollView itself, which bind casts. A true attachToParent
    // needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_theme_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeExampleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Checks run in the same order as the fields, so figure_10 to figure_15 come before figure_2:
    // with figure_2 and figure_11 both missing, id is R.id.figure_11 at the break and only that
    // one is named.
    missingId: {
      id = R.id.figure_0;
      LinearLayout figure0 = ViewBindings.findChildViewById(rootView, id);
      if (figure0 == null) {
        break missingId;
      }

      id = R.id.figure_1;
      LinearLayout figure1 = ViewBindings.findChildViewById(rootView, id);
      if (figure1 == null) {
        break missingId;
      }

      id = R.id.figure_10;
      LinearLayout figure10 = ViewBindings.findChildViewById(rootView, id);
      if (figure10 == null) {
        break missingId;
      }

      id = R.id.figure_11;
      LinearLayout figure11 = ViewBindings.findChildViewById(rootView, id);
      if (figure11 == null) {
        break missingId;
      }

      id = R.id.figure_12;
      FrameLayout figure12 = ViewBindings.findChildViewById(rootView, id);
      if (figure12 == null) {
        break missingId;
      }

      id = R.id.figure_13;
      FrameLayout figure13 = ViewBindings.findChildViewById(rootView, id);
      if (figure13 == null) {
        break missingId;
      }

      id = R.id.figure_14;
      FrameLayout figure14 = ViewBindings.findChildViewById(rootView, id);
      if (figure14 == null) {
        break missingId;
      }

      id = R.id.figure_15;
      LinearLayout figure15 = ViewBindings.findChildViewById(rootView, id);
      if (figure15 == null) {
        break missingId;
      }

      id = R.id.figure_2;
      LinearLayout figure2 = ViewBindings.findChildViewById(rootView, id);
      if (figure2 == null) {
        break missingId;
      }

      id = R.id.figure_3;
      LinearLayout figure3 = ViewBindings.findChildViewById(rootView, id);
      if (figure3 == null) {
        break missingId;
      }

      id = R.id.figure_4;
      LinearLayout figure4 = ViewBindings.findChildViewById(rootView, id);
      if (figure4 == null) {
        break missingId;
      }

      id = R.id.figure_5;
      LinearLayout figure5 = ViewBindings.findChildViewById(rootView, id);
      if (figure5 == null) {
        break missingId;
      }

      id = R.id.figure_6;
      LinearLayout figure6 = ViewBindings.findChildViewById(rootView, id);
      if (figure6 == null) {
        break missingId;
      }

      id = R.id.figure_7;
      LinearLayout figure7 = ViewBindings.findChildViewById(rootView, id);
      if (figure7 == null) {
        break missingId;
      }

      id = R.id.figure_8;
      LinearLayout figure8 = ViewBindings.findChildViewById(rootView, id);
      if (figure8 == null) {
        break missingId;
      }

      // Last lookup; passing it means all 16 views exist with their declared types.
      id = R.id.figure_9;
      LinearLayout figure9 = ViewBindings.findChildViewById(rootView, id);
      if (figure9 == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here, only after every child
      // lookup passed.
      return new ActivityThemeExampleBinding((ScrollView) rootView, figure0, figure1, figure10,
          figure11, figure12, figure13, figure14, figure15, figure2, figure3, figure4, figure5,
          figure6, figure7, figure8, figure9);
    }
    // Only reached by a break; id holds the failed constant and getResourceName gives its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
