/*
 * Binds the fragment_banner_carousel layout: a RecyclerView of banners, a
 * RecyclerViewDotsIndicator, a nested chips banner ConstraintLayout, title and info text views, an
 * icon and a balance Chip. bind looks up the seven children by id in order and creates the binding
 * only when all of them are present. Otherwise it throws a NullPointerException naming the first
 * absent id. Both inflate overloads delegate to bind, so callers get either a fully populated
 * binding or an exception.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.recycler.pageindicator.RecyclerViewDotsIndicator;

public final class FragmentBannerCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip balanceChip;

  @NonNull
  public final RecyclerView bannerCarouselList;

  /**
   * The view under carousel_indicator_view must be a RecyclerViewDotsIndicator or a subclass, or
   * bind fails with ClassCastException at its lookup.
   */
  @NonNull
  public final RecyclerViewDotsIndicator carouselIndicatorView;

  /**
   * A second ConstraintLayout besides the root. It is required like any other child, and bind
   * fails if it is absent.
   */
  @NonNull
  public final ConstraintLayout chipsBanner;

  @NonNull
  public final TextView chipsBannerInfo;

  @NonNull
  public final TextView chipsBannerTitle;

  @NonNull
  public final ImageView icon;

  private FragmentBannerCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip balanceChip, @NonNull RecyclerView bannerCarouselList,
      @NonNull RecyclerViewDotsIndicator carouselIndicatorView,
      @NonNull ConstraintLayout chipsBanner, @NonNull TextView chipsBannerInfo,
      @NonNull TextView chipsBannerTitle, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.balanceChip = balanceChip;
    this.bannerCarouselList = bannerCarouselList;
    this.carouselIndicatorView = carouselIndicatorView;
    this.chipsBanner = chipsBanner;
    this.chipsBannerInfo = chipsBannerInfo;
    this.chipsBannerTitle = chipsBannerTitle;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBannerCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBannerCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params since attachToRoot is false. When attachToParent is
    // true, the view is added to the parent afterwards, so parent must not be null then.
    View root = inflater.inflate(R.layout.fragment_banner_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBannerCarouselBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a check breaks out, it names the missing view.
    // For example, if banner_carousel_list is absent, the message names it even though
    // balance_chip was found.
    missingId: {
      id = R.id.balance_chip;
      Chip balanceChip = ViewBindings.findChildViewById(rootView, id);
      if (balanceChip == null) {
        break missingId;
      }

      id = R.id.banner_carousel_list;
      RecyclerView bannerCarouselList = ViewBindings.findChildViewById(rootView, id);
      if (bannerCarouselList == null) {
        break missingId;
      }

      id = R.id.carousel_indicator_view;
      RecyclerViewDotsIndicator carouselIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (carouselIndicatorView == null) {
        break missingId;
      }

      id = R.id.chips_banner;
      ConstraintLayout chipsBanner = ViewBindings.findChildViewById(rootView, id);
      if (chipsBanner == null) {
        break missingId;
      }

      id = R.id.chips_banner_info;
      TextView chipsBannerInfo = ViewBindings.findChildViewById(rootView, id);
      if (chipsBannerInfo == null) {
        break missingId;
      }

      id = R.id.chips_banner_title;
      TextView chipsBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (chipsBannerTitle == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new FragmentBannerCarouselBinding((ConstraintLayout) rootView, balanceChip,
          bannerCarouselList, carouselIndicatorView, chipsBanner, chipsBannerInfo, chipsBannerTitle,
          icon);
    }
    // Every missing-view case ends here after the break. The resource name of the last id tried is
    // built into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
