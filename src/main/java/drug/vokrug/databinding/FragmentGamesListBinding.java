/*
 * Binds the fragment_games_list layout, whose root is a CoordinatorLayout, to typed fields for its
 * toolbar area, toolbar, banner container, recycler and kama_token text. Callers obtain it through
 * inflate, which hands the built tree to bind, or through bind on an existing tree. bind finds
 * five children by id and reuses the root as the coordinator field. It fails with a
 * NullPointerException naming the first child that is missing.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import drug.vokrug.R;

public final class FragmentGamesListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout bannerCarouselContainer;

  /**
   * Set from the same rootView as the private root, so coordinator and getRoot() return the same
   * object.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView kamaToken;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarArea;

  private FragmentGamesListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout bannerCarouselContainer, @NonNull CoordinatorLayout coordinator,
      @NonNull TextView kamaToken, @NonNull RecyclerView recycler, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout toolbarArea) {
    this.rootView = rootView;
    this.bannerCarouselContainer = bannerCarouselContainer;
    this.coordinator = coordinator;
    this.kamaToken = kamaToken;
    this.recycler = recycler;
    this.toolbar = toolbar;
    this.toolbarArea = toolbarArea;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view equal to the layout root; parent, when
    // given, only shapes its layout params until the optional addView below.
    View root = inflater.inflate(R.layout.fragment_games_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamesListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // banner_carousel_container is checked before the root is cast. A missing banner is
      // therefore reported even when the root has the wrong class. Otherwise a
      // non-CoordinatorLayout root throws ClassCastException at the cast, before the remaining
      // lookups run.
      id = R.id.banner_carousel_container;
      FrameLayout bannerCarouselContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerCarouselContainer == null) {
        break missingId;
      }

      // The coordinator is the root view itself.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      // findChildViewById searches descendants only, which is why the root is taken by cast rather
      // than looked up by id.
      id = R.id.kama_token;
      TextView kamaToken = ViewBindings.findChildViewById(rootView, id);
      if (kamaToken == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_area;
      AppBarLayout toolbarArea = ViewBindings.findChildViewById(rootView, id);
      if (toolbarArea == null) {
        break missingId;
      }

      // rootView is cast a second time here and fills both the root and coordinator slots.
      return new FragmentGamesListBinding((CoordinatorLayout) rootView, bannerCarouselContainer,
          coordinator, kamaToken, recycler, toolbar, toolbarArea);
    }
    // If the first four views exist but toolbar_area is absent, id equals R.id.toolbar_area here
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
