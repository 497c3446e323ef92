/*
 * Binds the grid-list search results layout to three typed child views and its root. `inflate`
 * creates the tree and may attach it to a parent. `bind` checks that each required view exists
 * before constructing the binding, and throws if any is missing.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import drug.vokrug.R;
import drug.vokrug.uikit.recycler.EndlessRecyclerView;

/**
 * Only `bind` creates instances, so every field is guaranteed non-null.
 */
public final class FragmentSearchGridlistResultsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final FloatingActionButton floatingButton;

  @NonNull
  public final EndlessRecyclerView recycler;

  private FragmentSearchGridlistResultsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView empty, @NonNull FloatingActionButton floatingButton,
      @NonNull EndlessRecyclerView recycler) {
    this.rootView = rootView;
    this.empty = empty;
    this.floatingButton = floatingButton;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchGridlistResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the layout params while inflating; attaching, if requested, happens via
   * `addView` and needs a non-null parent.
   */
  @NonNull
  public static FragmentSearchGridlistResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_gridlist_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws `NullPointerException` naming the first missing id, or `ClassCastException` if the root
   * is not a `FrameLayout`.
   */
  @NonNull
  public static FragmentSearchGridlistResultsBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and reaching the throw
    // below.
    missingId: {
      id = R.id.empty;
      ImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      // If `empty` is found but `floating_button` is not, `id` stays `R.id.floating_button`, which
      // is the name reported, and `recycler` is never searched.
      id = R.id.floating_button;
      FloatingActionButton floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = R.id.recycler;
      EndlessRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root is cast to the `FrameLayout` that
      // `getRoot` returns.
      return new FragmentSearchGridlistResultsBinding((FrameLayout) rootView, empty, floatingButton, recycler);
    }
    // The resource name makes the failing view recognizable in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
