/*
 * Gives typed access to the region-picker layout: a LinearLayout root with a back button, an
 * empty-state image, a loader image, a RecyclerView and a search EditText. inflate creates the
 * tree without attaching it unless asked, then calls bind. bind checks back, empty, loader,
 * recycler and search in that order and throws on the first ID it cannot find. Only a complete set
 * reaches the constructor, so none of the public fields can be null.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.hacks.SquareImageView;

public final class FragmentAuthRegionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A SquareImageView from the app's uikit package, stored with that exact type.
   */
  @NonNull
  public final SquareImageView back;

  /**
   * Kept alongside loader and recycler as separate views; which is visible at a time is decided by
   * the caller, not here.
   */
  @NonNull
  public final ImageView empty;

  @NonNull
  public final ImageView loader;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final EditText search;

  private FragmentAuthRegionsBinding(@NonNull LinearLayout rootView, @NonNull SquareImageView back,
      @NonNull ImageView empty, @NonNull ImageView loader, @NonNull RecyclerView recycler,
      @NonNull EditText search) {
    this.rootView = rootView;
    this.back = back;
    this.empty = empty;
    this.loader = loader;
    this.recycler = recycler;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthRegionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent, so no parent layout params are applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthRegionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout's own root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_auth_regions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthRegionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      // findChildViewById returns a generic View subtype, so a view under this ID of another class
      // throws ClassCastException on assignment rather than returning null.
      SquareImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.empty;
      ImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      // The loader ID is shared with other layouts in the app, where it is bound as a different
      // view class; R.id values are app-wide, so each layout decides the type.
      id = R.id.loader;
      ImageView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.search;
      // Checked last, so it is only reported missing when every earlier view was found.
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // Cast requires the root to be a LinearLayout.
      return new FragmentAuthRegionsBinding((LinearLayout) rootView, back, empty, loader, recycler,
          search);
    }
    // id holds the ID of the failed lookup when control breaks out of the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
