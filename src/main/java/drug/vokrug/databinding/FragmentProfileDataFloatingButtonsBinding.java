/*
 * Binds five views of the fragment_profile_data_floating_buttons layout to typed fields: a
 * ConstraintLayout container and four floating action buttons. inflate has no standalone or
 * attach-optional form. It inflates the layout straight into a required parent and then binds
 * against that parent, so getRoot returns the caller's parent, not a view the layout created. bind
 * checks each required id in order and throws with the name of the first one missing.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import drug.vokrug.R;

public final class FragmentProfileDataFloatingButtonsBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; when created through inflate, this is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout fabsContainer;

  @NonNull
  public final FloatingActionButton floatingButtonChat;

  @NonNull
  public final FloatingActionButton floatingButtonGift;

  @NonNull
  public final FloatingActionButton floatingButtonSearchNext;

  @NonNull
  public final FloatingActionButton floatingButtonVoteUp;

  private FragmentProfileDataFloatingButtonsBinding(@NonNull View rootView,
      @NonNull ConstraintLayout fabsContainer,
      @NonNull FloatingActionButton floatingButtonChat,
      @NonNull FloatingActionButton floatingButtonGift,
      @NonNull FloatingActionButton floatingButtonSearchNext,
      @NonNull FloatingActionButton floatingButtonVoteUp) {
    this.rootView = rootView;
    this.fabsContainer = fabsContainer;
    this.floatingButtonChat = floatingButtonChat;
    this.floatingButtonGift = floatingButtonGift;
    this.floatingButtonSearchNext = floatingButtonSearchNext;
    this.floatingButtonVoteUp = floatingButtonVoteUp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileDataFloatingButtonsBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Explicit check despite @NonNull, since the annotation is not enforced at run time; a null
    // parent fails here with the message parent, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent and returns parent, so its
    // result is not kept and parent itself is bound next.
    inflater.inflate(R.layout.fragment_profile_data_floating_buttons, parent);
    // Binding parent means the lookups search everything under parent, not only the views this
    // layout just added.
    return bind(parent);
  }

  @NonNull
  public static FragmentProfileDataFloatingButtonsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // e.g. if only floating_button_gift is missing, fabs_container and floating_button_chat are
    // found, id stops at R.id.floating_button_gift, and the views already found are dropped with
    // the exception.
    missingId: {
      id = R.id.fabs_container;
      ConstraintLayout fabsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fabsContainer == null) {
        break missingId;
      }

      id = R.id.floating_button_chat;
      FloatingActionButton floatingButtonChat = ViewBindings.findChildViewById(rootView, id);
      if (floatingButtonChat == null) {
        break missingId;
      }

      id = R.id.floating_button_gift;
      FloatingActionButton floatingButtonGift = ViewBindings.findChildViewById(rootView, id);
      if (floatingButtonGift == null) {
        break missingId;
      }

      id = R.id.floating_button_search_next;
      FloatingActionButton floatingButtonSearchNext = ViewBindings.findChildViewById(rootView, id);
      if (floatingButtonSearchNext == null) {
        break missingId;
      }

      id = R.id.floating_button_vote_up;
      FloatingActionButton floatingButtonVoteUp = ViewBindings.findChildViewById(rootView, id);
      if (floatingButtonVoteUp == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view.
      return new FragmentProfileDataFloatingButtonsBinding(rootView, fabsContainer,
          floatingButtonChat, floatingButtonGift, floatingButtonSearchNext, floatingButtonVoteUp);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
