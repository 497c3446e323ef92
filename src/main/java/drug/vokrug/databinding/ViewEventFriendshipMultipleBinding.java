/*
 * Binds the layout made of a current-user header and a RecyclerView of users, rooted at a
 * ConstraintLayout. The header is not kept as a plain view: the found child is wrapped in a nested
 * ViewEventUserHeaderBinding, so its own children are resolved in the same pass. The inflate
 * methods create the root and pass it to bind, which throws NullPointerException naming the first
 * ID it cannot find.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class ViewEventFriendshipMultipleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewEventUserHeaderBinding currentUserContainer;

  @NonNull
  public final RecyclerView listUsers;

  private ViewEventFriendshipMultipleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewEventUserHeaderBinding currentUserContainer,
      @NonNull RecyclerView listUsers) {
    this.rootView = rootView;
    this.currentUserContainer = currentUserContainer;
    this.listUsers = listUsers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventFriendshipMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventFriendshipMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true it must be non-null,
    // since addView is called on it below.
    View root = inflater.inflate(R.layout.view_event_friendship_multiple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventFriendshipMultipleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.current_user_container;
      View currentUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentUserContainer == null) {
        break missingId;
      }
      // Built before list_users is looked up, so anything thrown by the nested bind propagates
      // before the list is checked.
      ViewEventUserHeaderBinding binding_currentUserContainer = ViewEventUserHeaderBinding.bind(currentUserContainer);

      id = R.id.list_users;
      RecyclerView listUsers = ViewBindings.findChildViewById(rootView, id);
      if (listUsers == null) {
        break missingId;
      }

      return new ViewEventFriendshipMultipleBinding((ConstraintLayout) rootView,
          binding_currentUserContainer, listUsers);
    }
    // For example, if current_user_container is found but list_users is not, id still holds
    // R.id.list_users and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
