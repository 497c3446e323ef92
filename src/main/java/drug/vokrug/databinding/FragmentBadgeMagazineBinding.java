/*
 * Gives typed access to the badge shop screen: a ConstraintLayout root with a Lottie loader
 * animation, a RecyclerView and a container view for a sale-info fragment. Either inflate call
 * builds the tree and passes it to bind. bind resolves the three children by ID in the order
 * loader, recycler, sale_info, throwing a NullPointerException that names the first missing ID.
 * The constructor runs only with all three found, so the public fields are final and non-null for
 * the binding's lifetime.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import drug.vokrug.R;

public final class FragmentBadgeMagazineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LottieAnimationView here, although the same loader ID is bound as an ImageView in
   * other layouts.
   */
  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final RecyclerView recycler;

  /**
   * A FragmentContainerView, so this binding only references the host; the fragment placed inside
   * it is managed elsewhere.
   */
  @NonNull
  public final FragmentContainerView saleInfo;

  private FragmentBadgeMagazineBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView loader, @NonNull RecyclerView recycler,
      @NonNull FragmentContainerView saleInfo) {
    this.rootView = rootView;
    this.loader = loader;
    this.recycler = recycler;
    this.saleInfo = saleInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBadgeMagazineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the view detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBadgeMagazineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view equal to the layout root, which bind expects.
    View root = inflater.inflate(R.layout.fragment_badge_magazine, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBadgeMagazineBinding bind(@NonNull View rootView) {
    int id;
    // Every break out of this labeled block lands on the error path with id set to the ID just
    // tried.
    missingId: {
      id = R.id.loader;
      // A view under this ID of another class throws ClassCastException on assignment instead of
      // taking the null path.
      LottieAnimationView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.sale_info;
      FragmentContainerView saleInfo = ViewBindings.findChildViewById(rootView, id);
      if (saleInfo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown.
      return new FragmentBadgeMagazineBinding((ConstraintLayout) rootView, loader, recycler,
          saleInfo);
    }
    // Resolves the failed ID to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
