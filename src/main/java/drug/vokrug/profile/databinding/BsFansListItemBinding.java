/*
 * View binding for a fans list item: inflate builds bs_fans_list_item, and bind finds four
 * required children, the avatar, the action button, the donation text and the nick, under a
 * RelativeLayout root and stores them in public final fields. When one is absent, bind stops at
 * that view and throws with its resource name, so a returned binding has every field set.
 */
package drug.vokrug.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.profile.R;

public final class BsFansListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatImageView btnAction;

  @NonNull
  public final AppCompatTextView donation;

  @NonNull
  public final AppCompatTextView nick;

  private BsFansListItemBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView avatar,
      @NonNull AppCompatImageView btnAction, @NonNull AppCompatTextView donation,
      @NonNull AppCompatTextView nick) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnAction = btnAction;
    this.donation = donation;
    this.nick = nick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsFansListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsFansListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root itself; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.bs_fans_list_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise NullPointerException is
      // thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsFansListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each step records the id first, so the error path after the block reports the exact view
      // that was not found.
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btn_action;
      AppCompatImageView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.donation;
      AppCompatTextView donation = ViewBindings.findChildViewById(rootView, id);
      if (donation == null) {
        break missingId;
      }

      id = R.id.nick;
      AppCompatTextView nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      // Only reached after all four lookups return non-null views.
      return new BsFansListItemBinding((RelativeLayout) rootView, avatar, btnAction, donation, nick);
    }
    // Converts the failing id to its resource name; for example, a missing nick view is reported
    // by a name ending in id/nick.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
