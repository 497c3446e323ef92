/*
 * Binds the region list item layout: an expand indicator image and main and sub texts inside a
 * RelativeLayout root. Either inflate overload builds the tree from the layout resource and passes
 * the root to bind. bind finds each required child in order and returns an instance only when all
 * three exist, so the public fields are never null. A missing child makes bind throw with that
 * child's resource name.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class RegionListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView expandIndicatorIv;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final TextView subText;

  private RegionListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView expandIndicatorIv, @NonNull TextView mainText,
      @NonNull TextView subText) {
    this.rootView = rootView;
    // The three child fields are set once here and never reassigned, so they stay tied to the
    // views found by bind.
    this.expandIndicatorIv = expandIndicatorIv;
    this.mainText = mainText;
    this.subText = subText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately through addView so the inflater only borrows the parent's
    // layout params; a true flag with a null parent fails on addView.
    View root = inflater.inflate(R.layout.region_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegionListItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // Order of checks is expand_indicator_iv, main_text, sub_text; only the first missing one
    // reaches the error.
    missingId: {
      id = R.id.expand_indicator_iv;
      ImageView expandIndicatorIv = ViewBindings.findChildViewById(rootView, id);
      if (expandIndicatorIv == null) {
        break missingId;
      }

      id = R.id.main_text;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.sub_text;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new RegionListItemBinding((RelativeLayout) rootView, expandIndicatorIv, mainText,
          subText);
    }
    // With sub_text absent and the others present, id holds R.id.sub_text and the message ends in
    // package:id/sub_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
