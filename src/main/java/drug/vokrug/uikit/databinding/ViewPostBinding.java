/*
 * Binds the post layout to its picture area, a marker icon for several pictures, a comment list
 * and a SquareViewPager. inflate loads R.layout.view_post, optionally adds the root to a parent,
 * and passes it to bind. bind requires all four children and throws with the first missing id's
 * resource name. The root is a LinearLayoutCompat and is reachable only through getRoot.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.hacks.SquareViewPager;

public final class ViewPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout areaPic;

  @NonNull
  public final AppCompatImageView iconMultiplePics;

  @NonNull
  public final RecyclerView listComments;

  @NonNull
  public final SquareViewPager pager;

  private ViewPostBinding(@NonNull LinearLayoutCompat rootView, @NonNull FrameLayout areaPic,
      @NonNull AppCompatImageView iconMultiplePics, @NonNull RecyclerView listComments,
      @NonNull SquareViewPager pager) {
    this.rootView = rootView;
    this.areaPic = areaPic;
    this.iconMultiplePics = iconMultiplePics;
    this.listComments = listComments;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_post, parent, false);
    // Attaching is done here rather than by the inflater. A true attachToParent with a null parent
    // makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup. A break therefore leaves the failing id in place for
    // the message built after the block.
    missingId: {
      id = R.id.area_pic;
      FrameLayout areaPic = ViewBindings.findChildViewById(rootView, id);
      if (areaPic == null) {
        break missingId;
      }

      id = R.id.icon_multiple_pics;
      AppCompatImageView iconMultiplePics = ViewBindings.findChildViewById(rootView, id);
      if (iconMultiplePics == null) {
        break missingId;
      }

      id = R.id.list_comments;
      RecyclerView listComments = ViewBindings.findChildViewById(rootView, id);
      if (listComments == null) {
        break missingId;
      }

      // The pager is checked last. If only it is absent, the other three lookups succeed first and
      // id ends as R.id.pager.
      id = R.id.pager;
      SquareViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException instead of
      // returning a binding.
      return new ViewPostBinding((LinearLayoutCompat) rootView, areaPic, iconMultiplePics,
          listComments, pager);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
