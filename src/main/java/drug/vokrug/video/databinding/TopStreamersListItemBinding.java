/*
 * Binds one row of the top_streamers_list_item layout: an avatar inside its own container, an
 * action image, the nick view, the place and withdrawal-amount texts, and a withdrawal icon. bind
 * finds all seven children in a fixed order and throws with the resource name of the first missing
 * id. inflate produces a row, attaches it only if asked, and then binds it.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.UserInfoView;
import drug.vokrug.uikit.widget.AvatarView;
import drug.vokrug.video.R;

public final class TopStreamersListItemBinding implements ViewBinding {
 @NonNull
 private final ConstraintLayout rootView;

 @NonNull
 public final AvatarView avatar;

 @NonNull
 public final ConstraintLayout avatarContainer;

 @NonNull
 public final AppCompatImageView btnAction;

 @NonNull
 public final UserInfoView nick;

 /**
  * Typed as plain TextView, unlike the AppCompat fields, so only TextView methods are available
  * without a cast.
  */
 @NonNull
 public final TextView place;

 @NonNull
 public final TextView withdrawalAmount;

 @NonNull
 public final AppCompatImageView withdrawalIcon;

 private TopStreamersListItemBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatar,
     @NonNull ConstraintLayout avatarContainer, @NonNull AppCompatImageView btnAction,
     @NonNull UserInfoView nick, @NonNull TextView place, @NonNull TextView withdrawalAmount,
     @NonNull AppCompatImageView withdrawalIcon) {
   this.rootView = rootView;
   this.avatar = avatar;
   this.avatarContainer = avatarContainer;
   this.btnAction = btnAction;
   this.nick = nick;
   this.place = place;
   this.withdrawalAmount = withdrawalAmount;
   this.withdrawalIcon = withdrawalIcon;
 }

 @Override
 @NonNull
 public ConstraintLayout getRoot() {
   return rootView;
 }

 @NonNull
 public static TopStreamersListItemBinding bind(@NonNull View rootView) {
   int id;
   // Each break lands on the exception after the block, with id still naming the view that was not
   // found.
   missingId: {
     // The avatar is looked up before avatar_container, but the search covers the whole tree under
     // the root, so finding the avatar does not depend on its container being found first.
     id = R.id.avatar;
     AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
     if (avatar == null) {
       break missingId;
     }

     id = R.id.avatar_container;
     ConstraintLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
     if (avatarContainer == null) {
       break missingId;
     }

     id = R.id.btn_action;
     AppCompatImageView btnAction = ViewBindings.findChildViewById(rootView, id);
     if (btnAction == null) {
       break missingId;
     }

     id = R.id.nick;
     UserInfoView nick = ViewBindings.findChildViewById(rootView, id);
     if (nick == null) {
       break missingId;
     }

     id = R.id.place;
     TextView place = ViewBindings.findChildViewById(rootView, id);
     if (place == null) {
       break missingId;
     }

     id = R.id.withdrawal_amount;
     TextView withdrawalAmount = ViewBindings.findChildViewById(rootView, id);
     if (withdrawalAmount == null) {
       break missingId;
     }

     id = R.id.withdrawal_icon;
     AppCompatImageView withdrawalIcon = ViewBindings.findChildViewById(rootView, id);
     if (withdrawalIcon == null) {
       break missingId;
     }

     // The root is cast rather than looked up, so a row whose root is not a ConstraintLayout fails
     // with ClassCastException even when all seven children exist.
     return new TopStreamersListItemBinding((ConstraintLayout) rootView, avatar, avatarContainer,
         btnAction, nick, place, withdrawalAmount, withdrawalIcon);
   }
   // For example, a row without the action button produces a message ending in id/btn_action.
   String missingId = rootView.getResources().getResourceName(id);
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }

 @NonNull
 public static TopStreamersListItemBinding inflate(@NonNull LayoutInflater inflater) {
   return inflate(inflater, null, false);
 }

 @NonNull
 public static TopStreamersListItemBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
   // Passing false keeps the inflater from attaching the row; with attachToParent true the row is
   // added to parent before binding, so parent must not be null.
   View root = inflater.inflate(R.layout.top_streamers_list_item, parent, false);
   if (attachToParent) {
     parent.addView(root);
   }
   return bind(root);
 }
}
