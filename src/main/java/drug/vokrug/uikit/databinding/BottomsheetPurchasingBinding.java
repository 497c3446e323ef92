/*
 * Binds the bottomsheet_purchasing layout, a ScrollView containing a title, a description, an
 * image, a Lottie background animation, a price row, a countdown timer with a prefix label, two
 * buttons separated by an or label, and an info text. Inflation routes the new view through bind,
 * which checks fifteen children in declaration order and builds the binding only when every one is
 * found. The first absent id becomes the NullPointerException message. No field holds the root
 * view itself; it is reachable only through getRoot.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.widget.countdowntimer.CountdownTimerView;

/**
 * Класс для работы с bottomsheet_purchasing.xml
 */
public final class BottomsheetPurchasingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton adsPaidButton;

  @NonNull
  public final TextView adsPaidInfo;

  @NonNull
  public final LottieAnimationView backgroundAnimView;

  @NonNull
  public final AppCompatButton coinsPaidButton;

  @NonNull
  public final CountdownTimerView countdownTimer;

  @NonNull
  public final TextView description;

  /**
   * This is declared as a plain View, so bind accepts any view class carrying the dummy id.
   */
  @NonNull
  public final View dummy;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView orLabel;

  /**
   * Every lookup starts from rootView, so this container and the views near it are resolved
   * independently of any nesting between them.
   */
  @NonNull
  public final LinearLayout paidInfoContainer;

  @NonNull
  public final TextView prefixTimer;

  @NonNull
  public final AppCompatImageView priceIcon;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final LinearLayoutCompat priceLayout;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private and fed only by bind, so every argument has passed a null check.
   * Parameter order must match the call in bind, because swapping two TextViews would still
   * compile.
   */
  private BottomsheetPurchasingBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton adsPaidButton, @NonNull TextView adsPaidInfo,
      @NonNull LottieAnimationView backgroundAnimView, @NonNull AppCompatButton coinsPaidButton,
      @NonNull CountdownTimerView countdownTimer, @NonNull TextView description,
      @NonNull View dummy, @NonNull AppCompatImageView image, @NonNull TextView orLabel,
      @NonNull LinearLayout paidInfoContainer, @NonNull TextView prefixTimer,
      @NonNull AppCompatImageView priceIcon, @NonNull TextView priceLabel,
      @NonNull LinearLayoutCompat priceLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.adsPaidButton = adsPaidButton;
    this.adsPaidInfo = adsPaidInfo;
    this.backgroundAnimView = backgroundAnimView;
    this.coinsPaidButton = coinsPaidButton;
    this.countdownTimer = countdownTimer;
    this.description = description;
    this.dummy = dummy;
    this.image = image;
    this.orLabel = orLabel;
    this.paidInfoContainer = paidInfoContainer;
    this.prefixTimer = prefixTimer;
    this.priceIcon = priceIcon;
    this.priceLabel = priceLabel;
    this.priceLayout = priceLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetPurchasingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetPurchasingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; the later addView does that, so the
    // returned root is the layout's own ScrollView either way.
    View root = inflater.inflate(R.layout.bottomsheet_purchasing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind can be used directly on a view inflated elsewhere. rootView must be a ScrollView whose
   * subtree has all fifteen ids, or an exception is thrown.
   */
  @NonNull
  public static BottomsheetPurchasingBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ads_paid_button;
      AppCompatButton adsPaidButton = ViewBindings.findChildViewById(rootView, id);
      if (adsPaidButton == null) {
        break missingId;
      }

      id = R.id.ads_paid_info;
      TextView adsPaidInfo = ViewBindings.findChildViewById(rootView, id);
      if (adsPaidInfo == null) {
        break missingId;
      }

      id = R.id.background_anim_view;
      // The generic lookup result is cast on assignment, so a view with this id but of another
      // class throws ClassCastException instead of reaching the null check.
      LottieAnimationView backgroundAnimView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundAnimView == null) {
        break missingId;
      }

      id = R.id.coins_paid_button;
      AppCompatButton coinsPaidButton = ViewBindings.findChildViewById(rootView, id);
      if (coinsPaidButton == null) {
        break missingId;
      }

      id = R.id.countdown_timer;
      CountdownTimerView countdownTimer = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimer == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.dummy;
      View dummy = ViewBindings.findChildViewById(rootView, id);
      if (dummy == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.or_label;
      TextView orLabel = ViewBindings.findChildViewById(rootView, id);
      if (orLabel == null) {
        break missingId;
      }

      id = R.id.paid_info_container;
      LinearLayout paidInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (paidInfoContainer == null) {
        break missingId;
      }

      id = R.id.prefix_timer;
      TextView prefixTimer = ViewBindings.findChildViewById(rootView, id);
      if (prefixTimer == null) {
        break missingId;
      }

      id = R.id.price_icon;
      AppCompatImageView priceIcon = ViewBindings.findChildViewById(rootView, id);
      if (priceIcon == null) {
        break missingId;
      }

      id = R.id.price_label;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayoutCompat priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      // title is checked last, so when it and an earlier view are both missing, the message names
      // the earlier one, for example ads_paid_button.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ScrollView cast happens only after all fifteen lookups, so a wrong root type surfaces
      // as ClassCastException only once every child is present.
      return new BottomsheetPurchasingBinding((ScrollView) rootView, adsPaidButton, adsPaidInfo,
          backgroundAnimView, coinsPaidButton, countdownTimer, description, dummy, image, orLabel,
          paidInfoContainer, prefixTimer, priceIcon, priceLabel, priceLayout, title);
    }
    // getResourceName yields the full package:id/entry name, for example one ending in
    // id/price_layout if only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
