/*
 * Turns the viewer_fan_list_bs_layout layout into a typed handle on a ConstraintLayout root. Its
 * descendants include an app bar, a tab layout, a ViewPager, a gift RecyclerView, coin and diamond
 * balance rows, a replenish row and a top-fans bar, all exposed as public final fields. inflate
 * builds the tree and passes the root to bind. bind fetches twenty-three views by id in a fixed
 * order, reuses the root itself as mainLayout, and only then builds the binding. The first missing
 * id is reported in a NullPointerException, so no instance has a null field.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import drug.vokrug.uikit.l10n.LocalizedTextView;
import drug.vokrug.video.R;

public final class ViewerFanListBsLayoutBinding implements ViewBinding {
  /**
   * Reached through getRoot; the same object is also exposed as mainLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView bagImage;

  @NonNull
  public final LocalizedTextView balance;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final LinearLayout coinsBalance;

  @NonNull
  public final TextView coinsBalanceText;

  @NonNull
  public final AppCompatImageView coinsImage;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout diamondBalance;

  @NonNull
  public final TextView diamondBalanceText;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView dotImage;

  @NonNull
  public final ViewPager fansViewPager;

  @NonNull
  public final RecyclerView giftList;

  /**
   * mainLayout is not looked up by id: bind assigns the root view itself, so for every instance
   * mainLayout and getRoot() are the same object.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final LinearLayout replenishBalance;

  @NonNull
  public final LocalizedTextView replenishBalanceText;

  @NonNull
  public final LocalizedTextView subtitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LocalizedTextView title;

  @NonNull
  public final LocalizedTextView topFanLabel;

  @NonNull
  public final ConstraintLayout topFansBar;

  @NonNull
  public final AppCompatImageView topFansBarBg;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Private, so bind is the only caller, and its argument order must match the parameter order
   * here.
   */
  private ViewerFanListBsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageView bagImage,
      @NonNull LocalizedTextView balance, @NonNull AppCompatImageView closeButton,
      @NonNull LinearLayout coinsBalance, @NonNull TextView coinsBalanceText,
      @NonNull AppCompatImageView coinsImage, @NonNull CoordinatorLayout coordinator,
      @NonNull LinearLayout diamondBalance, @NonNull TextView diamondBalanceText,
      @NonNull View divider, @NonNull AppCompatImageView dotImage,
      @NonNull ViewPager fansViewPager, @NonNull RecyclerView giftList,
      @NonNull ConstraintLayout mainLayout, @NonNull LinearLayout replenishBalance,
      @NonNull LocalizedTextView replenishBalanceText, @NonNull LocalizedTextView subtitle,
      @NonNull TabLayout tabLayout, @NonNull LocalizedTextView title,
      @NonNull LocalizedTextView topFanLabel, @NonNull ConstraintLayout topFansBar,
      @NonNull AppCompatImageView topFansBarBg, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bagImage = bagImage;
    this.balance = balance;
    this.closeButton = closeButton;
    this.coinsBalance = coinsBalance;
    this.coinsBalanceText = coinsBalanceText;
    this.coinsImage = coinsImage;
    this.coordinator = coordinator;
    this.diamondBalance = diamondBalance;
    this.diamondBalanceText = diamondBalanceText;
    this.divider = divider;
    this.dotImage = dotImage;
    this.fansViewPager = fansViewPager;
    this.giftList = giftList;
    this.mainLayout = mainLayout;
    this.replenishBalance = replenishBalance;
    this.replenishBalanceText = replenishBalanceText;
    this.subtitle = subtitle;
    this.tabLayout = tabLayout;
    this.title = title;
    this.topFanLabel = topFanLabel;
    this.topFansBar = topFansBar;
    this.topFansBarBg = topFansBarBg;
    this.topLayout = topLayout;
  }

  /**
   * Returns the root given to bind, which is the same object as mainLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewerFanListBsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewerFanListBsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params for the root here. attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.viewer_fan_list_bs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewerFanListBsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // For example, if the first five lookups succeed and the sixth, coins_balance_text, is absent,
    // the break leaves id at coins_balance_text and the remaining seventeen ids go unchecked.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bag_image;
      AppCompatImageView bagImage = ViewBindings.findChildViewById(rootView, id);
      if (bagImage == null) {
        break missingId;
      }

      id = R.id.balance;
      // balance, replenishBalanceText, subtitle, title and topFanLabel must be the uikit
      // LocalizedTextView. A plain TextView with one of these ids fails the cast with
      // ClassCastException rather than the missing-view exception.
      LocalizedTextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.coins_balance;
      LinearLayout coinsBalance = ViewBindings.findChildViewById(rootView, id);
      if (coinsBalance == null) {
        break missingId;
      }

      id = R.id.coins_balance_text;
      TextView coinsBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (coinsBalanceText == null) {
        break missingId;
      }

      id = R.id.coins_image;
      AppCompatImageView coinsImage = ViewBindings.findChildViewById(rootView, id);
      if (coinsImage == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.diamond_balance;
      LinearLayout diamondBalance = ViewBindings.findChildViewById(rootView, id);
      if (diamondBalance == null) {
        break missingId;
      }

      id = R.id.diamond_balance_text;
      TextView diamondBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (diamondBalanceText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dot_image;
      AppCompatImageView dotImage = ViewBindings.findChildViewById(rootView, id);
      if (dotImage == null) {
        break missingId;
      }

      id = R.id.fans_view_pager;
      // fansViewPager is the androidx ViewPager class, so a ViewPager2 with this id fails the
      // cast.
      ViewPager fansViewPager = ViewBindings.findChildViewById(rootView, id);
      if (fansViewPager == null) {
        break missingId;
      }

      id = R.id.gift_list;
      RecyclerView giftList = ViewBindings.findChildViewById(rootView, id);
      if (giftList == null) {
        break missingId;
      }

      // findChildViewById never matches rootView itself, so the root is taken directly. This cast
      // runs before the later lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here even if a view further down the list is missing.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.replenish_balance;
      LinearLayout replenishBalance = ViewBindings.findChildViewById(rootView, id);
      if (replenishBalance == null) {
        break missingId;
      }

      id = R.id.replenish_balance_text;
      LocalizedTextView replenishBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (replenishBalanceText == null) {
        break missingId;
      }

      id = R.id.subtitle;
      LocalizedTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // tabLayout and appBarLayout are Material Components classes; views of other classes with
      // these ids fail the cast.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      LocalizedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_fan_label;
      LocalizedTextView topFanLabel = ViewBindings.findChildViewById(rootView, id);
      if (topFanLabel == null) {
        break missingId;
      }

      id = R.id.top_fans_bar;
      ConstraintLayout topFansBar = ViewBindings.findChildViewById(rootView, id);
      if (topFansBar == null) {
        break missingId;
      }

      id = R.id.top_fans_bar_bg;
      AppCompatImageView topFansBarBg = ViewBindings.findChildViewById(rootView, id);
      if (topFansBarBg == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // rootView and mainLayout are passed the same object, so both fields refer to the one root.
      return new ViewerFanListBsLayoutBinding((ConstraintLayout) rootView, appBarLayout, bagImage,
          balance, closeButton, coinsBalance, coinsBalanceText, coinsImage, coordinator,
          diamondBalance, diamondBalanceText, divider, dotImage, fansViewPager, giftList,
          mainLayout, replenishBalance, replenishBalanceText, subtitle, tabLayout, title,
          topFanLabel, topFansBar, topFansBarBg, topLayout);
    }
    // id holds the lookup that broke out of the block. For example, if top_layout is the missing
    // view, the message ends in :id/top_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
