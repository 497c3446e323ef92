/*
 * Binds the list_item_wall layout: a ListItemView root holding an icon, a VIP image, nick and
 * after-nick texts and a main text view. inflate produces the tree and delegates to bind, which
 * looks up the five children by id one after another. It returns a binding only when every lookup
 * succeeds. All fields are final and non-null, so code using a returned binding needs no null
 * checks; a missing child instead shows up at bind time as a NullPointerException naming the
 * resource.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.hacks.JellyBeanSpanFixTextView;
import drug.vokrug.uikit.widget.ListItemView;

public final class ListItemWallBinding implements ViewBinding {
  @NonNull
  private final ListItemView rootView;

  @NonNull
  public final TextView listItemAfterNickText;

  @NonNull
  public final ImageView listItemIcon;

  @NonNull
  public final JellyBeanSpanFixTextView listItemMainText;

  @NonNull
  public final TextView listItemNickText;

  @NonNull
  public final AppCompatImageView listItemVip;

  private ListItemWallBinding(@NonNull ListItemView rootView,
      @NonNull TextView listItemAfterNickText, @NonNull ImageView listItemIcon,
      @NonNull JellyBeanSpanFixTextView listItemMainText, @NonNull TextView listItemNickText,
      @NonNull AppCompatImageView listItemVip) {
    this.rootView = rootView;
    this.listItemAfterNickText = listItemAfterNickText;
    this.listItemIcon = listItemIcon;
    this.listItemMainText = listItemMainText;
    this.listItemNickText = listItemNickText;
    this.listItemVip = listItemVip;
  }

  @Override
  @NonNull
  public ListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWallBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the explicit addView below is the only
    // place the root joins the parent.
    View root = inflater.inflate(R.layout.list_item_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWallBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // The block exits at the first null lookup and leaves id at that view's id. If list_item_icon
    // is absent, id still holds it when getResourceName runs, even if later views would also be
    // missing.
    missingId: {
      id = R.id.list_item_after_nick_text;
      TextView listItemAfterNickText = ViewBindings.findChildViewById(rootView, id);
      if (listItemAfterNickText == null) {
        break missingId;
      }

      id = R.id.list_item_icon;
      ImageView listItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (listItemIcon == null) {
        break missingId;
      }

      id = R.id.list_item_main_text;
      JellyBeanSpanFixTextView listItemMainText = ViewBindings.findChildViewById(rootView, id);
      if (listItemMainText == null) {
        break missingId;
      }

      id = R.id.list_item_nick_text;
      TextView listItemNickText = ViewBindings.findChildViewById(rootView, id);
      if (listItemNickText == null) {
        break missingId;
      }

      id = R.id.list_item_vip;
      AppCompatImageView listItemVip = ViewBindings.findChildViewById(rootView, id);
      if (listItemVip == null) {
        break missingId;
      }

      // Reached only when all five views are found; the cast fails with ClassCastException if the
      // root is not a ListItemView.
      return new ListItemWallBinding((ListItemView) rootView, listItemAfterNickText, listItemIcon,
          listItemMainText, listItemNickText, listItemVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
