/*
 * Gives typed access to the six required views of the invite_list_item layout, which has a
 * RelativeLayout root. inflate builds the view tree from the layout, may attach it to a parent,
 * and then passes the root to bind; bind can also be called on a tree inflated elsewhere. bind
 * resolves every child by id before it builds the binding, so an instance exists only when all six
 * views were found.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class InviteListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * costText is the FrameLayout container and costTextText is a localized text view looked up on
   * its own; both are required, so the layout must provide each id.
   */
  @NonNull
  public final FrameLayout costText;

  @NonNull
  public final LocalizedTextView costTextText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView text;

  private InviteListItemBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout costText,
      @NonNull LocalizedTextView costTextText, @NonNull ImageView image,
      @NonNull TextView registerText, @NonNull TextView subText, @NonNull TextView text) {
    this.rootView = rootView;
    this.costText = costText;
    this.costTextText = costTextText;
    this.image = image;
    this.registerText = registerText;
    this.subText = subText;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root rather than parent;
    // parent still supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.invite_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order. On the first null the block is left with id still set to that
    // view's id, so only the first missing view is named even if several are absent.
    missingId: {
      id = R.id.cost_text;
      FrameLayout costText = ViewBindings.findChildViewById(rootView, id);
      if (costText == null) {
        break missingId;
      }

      id = R.id.cost_text_text;
      LocalizedTextView costTextText = ViewBindings.findChildViewById(rootView, id);
      if (costTextText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.register_text;
      TextView registerText = ViewBindings.findChildViewById(rootView, id);
      if (registerText == null) {
        break missingId;
      }

      id = R.id.sub_text;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast with no type test, so a root that is not a RelativeLayout throws
      // ClassCastException here, after all children were found.
      return new InviteListItemBinding((RelativeLayout) rootView, costText, costTextText, image,
          registerText, subText, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
