/*
 * Wraps the callback-based action list sheet: a ConstraintLayout root containing the shared action
 * list content layout. bind finds that content's root by id and delegates to
 * BottomsheetActionListContentBinding.bind, so this holder exposes a nested holder instead of the
 * individual views. A failure can come from either level, each with its own message.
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

public final class BottomsheetActionListCallbackBasedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The nested holder, whose own root is the view with id action_list_content.
   */
  @NonNull
  public final BottomsheetActionListContentBinding actionListContent;

  private BottomsheetActionListCallbackBasedBinding(@NonNull ConstraintLayout rootView,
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
  public static BottomsheetActionListCallbackBasedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetActionListCallbackBasedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated sheet, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.bottomsheet_action_list_callback_based, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetActionListCallbackBasedBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Only one id is checked at this level; the inner bind checks the rest.
    missingId: {
      id = R.id.action_list_content;
      View actionListContent = ViewBindings.findChildViewById(rootView, id);
      if (actionListContent == null) {
        break missingId;
      }
      // The inner bind throws its own NullPointerException naming root, scrollView or title when
      // one is missing under actionListContent. That exception propagates out of this method
      // rather than reaching the message below.
      BottomsheetActionListContentBinding binding_actionListContent = BottomsheetActionListContentBinding.bind(actionListContent);

      // The outer root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new BottomsheetActionListCallbackBasedBinding((ConstraintLayout) rootView,
          binding_actionListContent);
    }
    // Reached only when action_list_content itself is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
