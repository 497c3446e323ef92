/*
 * Wraps the bs_sharing_selecteble_item layout so callers reach its avatar image, nick text and
 * select image through typed fields instead of repeated id lookups. Both inflate overloads end in
 * bind. bind looks each child up by id once and throws if any of the three is absent, so a binding
 * object only exists when all of them were found.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class BsSharingSelectebleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nick;

  @NonNull
  public final ImageView select;

  private BsSharingSelectebleItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView nick, @NonNull ImageView select) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nick = nick;
    this.select = select;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsSharingSelectebleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsSharingSelectebleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the parent only lends its layout params. Attaching
    // is a separate addView so that bind receives the inflated root and not the parent. Passing
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.bs_sharing_selecteble_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsSharingSelectebleItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.nick;
      TextView nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.select;
      ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new BsSharingSelectebleItemBinding((LinearLayout) rootView, avatar, nick, select);
    }
    // getResourceName turns the raw integer into the readable id name. For example, a layout
    // lacking nick reports the name of R.id.nick rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
