/*
 * Binds the view_chat_reply_actions layout: its LinearLayout root is also exposed as actions, and
 * six required children are found by id. Two of them, present_cost and vote_cost, are wrapped in
 * nested ViewCoinBinding objects instead of being stored as views. bind checks the children in a
 * fixed order, building each nested binding right after its view is found, and throws naming the
 * first missing id. inflate always ends in bind.
 */
package drug.vokrug.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.messaging.R;
import drug.vokrug.uikit.databinding.ViewCoinBinding;

public final class ViewChatReplyActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final ImageView present;

  /**
   * Holds a nested binding for the present_cost view rather than the view itself.
   */
  @NonNull
  public final ViewCoinBinding presentCost;

  @NonNull
  public final LinearLayout presentWrapper;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageView vote;

  @NonNull
  public final ViewCoinBinding voteCost;

  @NonNull
  public final FrameLayout voteWrapper;

  private ViewChatReplyActionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actions, @NonNull ImageView present, @NonNull ViewCoinBinding presentCost,
      @NonNull LinearLayout presentWrapper, @NonNull View separator, @NonNull ImageView vote,
      @NonNull ViewCoinBinding voteCost, @NonNull FrameLayout voteWrapper) {
    this.rootView = rootView;
    this.actions = actions;
    this.present = present;
    this.presentCost = presentCost;
    this.presentWrapper = presentWrapper;
    this.separator = separator;
    this.vote = vote;
    this.voteCost = voteCost;
    this.voteWrapper = voteWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first missing child, or ClassCastException if the root
   * or a child has a different widget type.
   */
  @NonNull
  public static ViewChatReplyActionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // actions is the root reused without a lookup, so it never triggers the missing-id path. The
      // cast to LinearLayout fails first if the root has another type.
      LinearLayout actions = (LinearLayout) rootView;
      id = R.id.present;
      ImageView present = ViewBindings.findChildViewById(rootView, id);
      if (present == null) {
        break missingId;
      }

      id = R.id.present_cost;
      // Looked up as a plain View because it is only handed on to ViewCoinBinding.bind. The null
      // check runs before that call, so a missing present_cost is reported here under its own id.
      View presentCost = ViewBindings.findChildViewById(rootView, id);
      if (presentCost == null) {
        break missingId;
      }
      ViewCoinBinding binding__presentCost = ViewCoinBinding.bind(presentCost);

      id = R.id.present_wrapper;
      LinearLayout presentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (presentWrapper == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.vote;
      ImageView vote = ViewBindings.findChildViewById(rootView, id);
      if (vote == null) {
        break missingId;
      }

      id = R.id.vote_cost;
      View voteCost = ViewBindings.findChildViewById(rootView, id);
      if (voteCost == null) {
        break missingId;
      }
      // Built only after vote was found, so with vote and vote_cost both absent the message names
      // vote.
      ViewCoinBinding binding__voteCost = ViewCoinBinding.bind(voteCost);

      id = R.id.vote_wrapper;
      FrameLayout voteWrapper = ViewBindings.findChildViewById(rootView, id);
      if (voteWrapper == null) {
        break missingId;
      }

      return new ViewChatReplyActionsBinding((LinearLayout) rootView, actions, present,
          binding__presentCost, presentWrapper, separator, vote, binding__voteCost, voteWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewChatReplyActionsBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static ViewChatReplyActionsBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView rather than the inflater so that bind receives the
    // row, not the parent. A true flag with a null parent throws at addView.
    View viewContainer = layoutInflater.inflate(R.layout.view_chat_reply_actions, parent, false);
    if (attachToParent) {
      parent.addView(viewContainer);
    }
    return bind(viewContainer);
  }
}
