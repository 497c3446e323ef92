/*
 * Binds the compliment overlay layout into a holder whose public fields give typed access to its
 * views: a ConstraintLayout root with buy, send and cancel controls, three heart images, a
 * progress view, cost and info texts, and a vertical pager. inflate inflates
 * keyboard_overlay_chat_compliment without attaching it, optionally adds it to the parent, then
 * calls bind. bind resolves each id in turn under the root. If every view is found, it passes them
 * all to the private constructor; the first missing id ends the search with an exception naming
 * it.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;
import drug.vokrug.uikit.pager.VerticalViewPager;
import drug.vokrug.uikit.widget.progressbar.CircleProgress;

public final class KeyboardOverlayChatComplimentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBuy;

  @NonNull
  public final ImageView btnCancelBuying;

  @NonNull
  public final ImageView btnCancelSending;

  @NonNull
  public final LocalizedTextView btnMore;

  @NonNull
  public final LocalizedTextView btnSend;

  @NonNull
  public final ImageView imageViewHeart0;

  @NonNull
  public final ImageView imageViewHeart1;

  @NonNull
  public final ImageView imageViewHeart2;

  @NonNull
  public final ConstraintLayout layoutBuying;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * Same object as the root returned by getRoot; bind takes it from the root itself rather than
   * finding it by id.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ConstraintLayout layoutSending;

  @NonNull
  public final CircleProgress sendingProgress;

  @NonNull
  public final LocalizedTextView textViewBuyingInfo;

  @NonNull
  public final TextView textViewCost;

  @NonNull
  public final VerticalViewPager viewPager;

  /**
   * Stores the views as given; bind is the only caller, so every argument has already been checked
   * to be non-null.
   */
  private KeyboardOverlayChatComplimentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBuy, @NonNull ImageView btnCancelBuying,
      @NonNull ImageView btnCancelSending, @NonNull LocalizedTextView btnMore,
      @NonNull LocalizedTextView btnSend, @NonNull ImageView imageViewHeart0,
      @NonNull ImageView imageViewHeart1, @NonNull ImageView imageViewHeart2,
      @NonNull ConstraintLayout layoutBuying, @NonNull ConstraintLayout layoutContent,
      @NonNull ConstraintLayout layoutRoot, @NonNull ConstraintLayout layoutSending,
      @NonNull CircleProgress sendingProgress, @NonNull LocalizedTextView textViewBuyingInfo,
      @NonNull TextView textViewCost, @NonNull VerticalViewPager viewPager) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnCancelBuying = btnCancelBuying;
    this.btnCancelSending = btnCancelSending;
    this.btnMore = btnMore;
    this.btnSend = btnSend;
    this.imageViewHeart0 = imageViewHeart0;
    this.imageViewHeart1 = imageViewHeart1;
    this.imageViewHeart2 = imageViewHeart2;
    this.layoutBuying = layoutBuying;
    this.layoutContent = layoutContent;
    this.layoutRoot = layoutRoot;
    this.layoutSending = layoutSending;
    this.sendingProgress = sendingProgress;
    this.textViewBuyingInfo = textViewBuyingInfo;
    this.textViewCost = textViewCost;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardOverlayChatComplimentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardOverlayChatComplimentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the inflated root itself for
    // bind and addView below does the attaching; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.keyboard_overlay_chat_compliment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardOverlayChatComplimentBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so when a lookup fails the code after the labelled
    // block knows which one was missing.
    int id;
    missingId: {
      id = R.id.btn_buy;
      // The result type of findChildViewById is inferred from the variable, so a view with this id
      // but a different class fails with ClassCastException rather than returning null.
      MaterialButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_cancelBuying;
      ImageView btnCancelBuying = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelBuying == null) {
        break missingId;
      }

      id = R.id.btn_cancelSending;
      ImageView btnCancelSending = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSending == null) {
        break missingId;
      }

      id = R.id.btn_more;
      LocalizedTextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_send;
      LocalizedTextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.imageView_heart0;
      ImageView imageViewHeart0 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHeart0 == null) {
        break missingId;
      }

      id = R.id.imageView_heart1;
      ImageView imageViewHeart1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHeart1 == null) {
        break missingId;
      }

      id = R.id.imageView_heart2;
      ImageView imageViewHeart2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHeart2 == null) {
        break missingId;
      }

      id = R.id.layout_buying;
      ConstraintLayout layoutBuying = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuying == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // The root is not looked up by id because findChildViewById searches only below rootView;
      // the cast assumes the layout's root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.layout_sending;
      ConstraintLayout layoutSending = ViewBindings.findChildViewById(rootView, id);
      if (layoutSending == null) {
        break missingId;
      }

      id = R.id.sending_progress;
      CircleProgress sendingProgress = ViewBindings.findChildViewById(rootView, id);
      if (sendingProgress == null) {
        break missingId;
      }

      id = R.id.textView_buying_info;
      LocalizedTextView textViewBuyingInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewBuyingInfo == null) {
        break missingId;
      }

      id = R.id.textView_cost;
      TextView textViewCost = ViewBindings.findChildViewById(rootView, id);
      if (textViewCost == null) {
        break missingId;
      }

      id = R.id.viewPager;
      VerticalViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView and layoutRoot are the same view, passed twice to fill both the private root
      // field and the public layoutRoot field.
      return new KeyboardOverlayChatComplimentBinding((ConstraintLayout) rootView, btnBuy,
          btnCancelBuying, btnCancelSending, btnMore, btnSend, imageViewHeart0, imageViewHeart1,
          imageViewHeart2, layoutBuying, layoutContent, layoutRoot, layoutSending, sendingProgress,
          textViewBuyingInfo, textViewCost, viewPager);
    }
    // Reached only through break missingId. getResourceName gives the full name in
    // package:type/entry form, so a missing btn_send yields a message ending in id/btn_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
