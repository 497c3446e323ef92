/*
 * Binds a row whose ConstraintLayout root nests the base_layout view and adds a vote button. bind
 * finds base_layout, wraps it with ImpressChatBaseLayoutBinding.bind to get its avatar, text and
 * user info, and then looks up the vote button. The resulting binding exposes the nested binding
 * as a field instead of the raw included view.
 */
package drug.vokrug.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.messaging.R;

public final class ImpressVoteChatViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImpressChatBaseLayoutBinding baseLayout;

  @NonNull
  public final AppCompatButton vote;

  private ImpressVoteChatViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImpressChatBaseLayoutBinding baseLayout, @NonNull AppCompatButton vote) {
    this.rootView = rootView;
    this.baseLayout = baseLayout;
    this.vote = vote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImpressVoteChatViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImpressVoteChatViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.impress_vote_chat_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImpressVoteChatViewHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.base_layout;
      // This is looked up as a plain View because only the nested binding needs its children.
      View baseLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseLayout == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException if avatar, text or user_info is
      // missing under base_layout. That failure happens before vote is checked and never reaches
      // the message built below.
      ImpressChatBaseLayoutBinding binding_baseLayout = ImpressChatBaseLayoutBinding.bind(baseLayout);

      id = R.id.vote;
      AppCompatButton vote = ViewBindings.findChildViewById(rootView, id);
      if (vote == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout. Any other type fails
      // here with a ClassCastException.
      return new ImpressVoteChatViewHolderBinding((ConstraintLayout) rootView, binding_baseLayout,
          vote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
