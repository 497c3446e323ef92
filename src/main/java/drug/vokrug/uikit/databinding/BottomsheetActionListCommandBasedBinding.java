/*
 * Wraps the command-based action list sheet in the same shape as the callback-based one: a
 * ConstraintLayout root whose single checked child, action_list_content, is wrapped through
 * BottomsheetActionListContentBinding.bind. Callers reach the title, scroll view and list
 * container through the nested actionListContent holder.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

public final class BottomsheetActionListCommandBasedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The nested holder. Its getRoot is the view found under id action_list_content, not this
   * sheet's root.
   */
  @NonNull
  public final BottomsheetActionListContentBinding actionListContent;

  private BottomsheetActionListCommandBasedBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomsheetActionListContentBinding actionListContent) {
    this.rootView = rootView;
    this.actionListContent = actionListContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetActionListCommandBasedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetActionListCommandBasedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The sheet is never attached during inflation, so the inflated view is what bind receives.
    // Attaching, if requested, happens on the next line.
    View root = inflater.inflate(R.layout.bottomsheet_action_list_command_based, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetActionListCommandBasedBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Unlike the content binding, this level makes a single lookup before delegating.
    missingId: {
      id = R.id.action_list_content;
      View actionListContent = ViewBindings.findChildViewById(rootView, id);
      if (actionListContent == null) {
        break missingId;
      }
      // Missing children inside the content view surface as the inner bind's NullPointerException.
      // It names the inner id, for example scrollView, not action_list_content.
      BottomsheetActionListContentBinding binding_actionListContent = BottomsheetActionListContentBinding.bind(actionListContent);

      // Throws ClassCastException if the sheet root is not a ConstraintLayout.
      return new BottomsheetActionListCommandBasedBinding((ConstraintLayout) rootView,
          binding_actionListContent);
    }
    // Only an absent action_list_content reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
