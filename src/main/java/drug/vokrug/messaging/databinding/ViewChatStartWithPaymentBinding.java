package drug.vokrug.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.messaging.R;

/**
 * Binding for view_chat_start_with_payment: the reply actions (present and vote with their costs)
 * included under a LinearLayout root.
 */
public final class ViewChatStartWithPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewChatReplyActionsBinding viewChatReplyActions;

  private ViewChatStartWithPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull ViewChatReplyActionsBinding viewChatReplyActions) {
    this.rootView = rootView;
    this.viewChatReplyActions = viewChatReplyActions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatStartWithPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatStartWithPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chat_start_with_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatStartWithPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_chat_reply_actions;
      View viewChatReplyActions = ViewBindings.findChildViewById(rootView, id);
      if (viewChatReplyActions == null) {
        break missingId;
      }
      ViewChatReplyActionsBinding binding_viewChatReplyActions = ViewChatReplyActionsBinding.bind(viewChatReplyActions);

      return new ViewChatStartWithPaymentBinding((LinearLayout) rootView, binding_viewChatReplyActions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
