/*
 * Wraps one inflated gift list item, a square frame holding a localized text view, a Compose view
 * and a shimmer layout, and exposes those three children as fields. Both inflate overloads end in
 * bind. bind looks each child up by id in a fixed order, then either builds the binding or throws
 * naming the first id it could not find. The root must be a SquareFrameLayout, because bind casts
 * it once all three children are found.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.l10n.LocalizedTextView;
import drug.vokrug.uikit.widget.SquareFrameLayout;
import drug.vokrug.video.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class StreamGiftHorizontalListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final LocalizedTextView beOnTopText;

  @NonNull
  public final ComposeView composePrice;

  @NonNull
  public final ShimmerLayout shimmer;

  private StreamGiftHorizontalListItemLayoutBinding(@NonNull SquareFrameLayout rootView,
      @NonNull LocalizedTextView beOnTopText, @NonNull ComposeView composePrice,
      @NonNull ShimmerLayout shimmer) {
    this.rootView = rootView;
    this.beOnTopText = beOnTopText;
    this.composePrice = composePrice;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamGiftHorizontalListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the item detached, so the root's layout params from the
    // XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamGiftHorizontalListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching is done separately below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.stream_gift_horizontal_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamGiftHorizontalListItemLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that failed:
    // with be_on_top_text found but compose_price absent, the message names compose_price.
    missingId: {
      id = R.id.be_on_top_text;
      LocalizedTextView beOnTopText = ViewBindings.findChildViewById(rootView, id);
      if (beOnTopText == null) {
        break missingId;
      }

      id = R.id.compose_price;
      ComposeView composePrice = ViewBindings.findChildViewById(rootView, id);
      if (composePrice == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      return new StreamGiftHorizontalListItemLayoutBinding((SquareFrameLayout) rootView,
          beOnTopText, composePrice, shimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
