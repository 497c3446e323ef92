/*
 * Wraps the shared action list content layout: a ConstraintLayout root holding a ScrollView, a
 * title TextView and a LinearLayout found by the id root. The callback-based and command-based
 * sheet bindings both call bind on their action_list_content view. This class's checks therefore
 * decide whether those outer holders can be built at all.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

public final class BottomsheetActionListContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child looked up by the id root, distinct from the ConstraintLayout that getRoot returns. In
   * BottomsheetActionListBinding, the field with this name is the root view itself.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView title;

  private BottomsheetActionListContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout root, @NonNull ScrollView scrollView, @NonNull TextView title) {
    this.rootView = rootView;
    this.root = root;
    this.scrollView = scrollView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetActionListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetActionListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the content root is returned detached unless
    // attachToParent adds it below.
    View root = inflater.inflate(R.layout.bottomsheet_action_list_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetActionListContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run in the order root, scrollView, title. With scrollView missing, title is never
    // checked and the message names scrollView.
    missingId: {
      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached with all three children present. The root must also be a ConstraintLayout, or the
      // cast throws.
      return new BottomsheetActionListContentBinding((ConstraintLayout) rootView, root, scrollView,
          title);
    }
    // id still holds the failed lookup's id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
