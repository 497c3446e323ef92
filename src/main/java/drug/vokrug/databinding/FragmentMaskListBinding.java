/*
 * Holds the three required views of the mask list layout: a list, an empty-state container and a
 * progress bar. inflate creates the tree from fragment_mask_list and passes it to bind. bind
 * checks the ids in the order content_list, empty, loader and throws on the first one missing. The
 * root is cast to FrameLayout.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class FragmentMaskListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ProgressBar loader;

  private FragmentMaskListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView contentList, @NonNull LinearLayout empty, @NonNull ProgressBar loader) {
    this.rootView = rootView;
    this.contentList = contentList;
    this.empty = empty;
    this.loader = loader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, then added by hand, so the layout root is returned for
    // binding. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mask_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaskListBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id set.
    int id;
    missingId: {
      RecyclerView contentList;
      id = R.id.content_list;
      contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }
      LinearLayout empty;
      // This uses the app's own R.id.empty, whereas the guest list looks up android.R.id.empty.
      id = R.id.empty;
      empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      ProgressBar loader;
      id = R.id.loader;
      loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, after all three
      // lookups have succeeded.
      return new FragmentMaskListBinding((FrameLayout) rootView, contentList, empty, loader);
    }
    // For example, if content_list exists but empty does not, id is R.id.empty here. The message
    // then names empty, and loader is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
