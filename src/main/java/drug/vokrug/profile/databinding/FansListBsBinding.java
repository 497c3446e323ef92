/*
 * Gives typed access to the views of the fans_list_bs layout: a LinearLayoutCompat root holding a
 * divider, a ViewPager, a TabLayout and an AppCompatTextView title. inflate builds the view tree
 * and hands its root to bind. bind can also wrap a root inflated elsewhere. It finds each child by
 * id in a fixed order and builds the holder only when all four are present, otherwise it throws.
 */
package drug.vokrug.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import drug.vokrug.profile.R;

public final class FansListBsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView title;

  private FansListBsBinding(@NonNull LinearLayoutCompat rootView, @NonNull View dividerView,
      @NonNull ViewPager pager, @NonNull TabLayout tabLayout, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FansListBsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FansListBsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root rather than parent, and bind needs that root;
    // parent still supplies layout parameters. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fans_list_bs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FansListBsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so a break leaves the first missing view's id for the
    // message. For example, if the pager is absent, tab_layout and title are never looked up and
    // the error names pager.
    missingId: {
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayoutCompat; it runs only after all four lookups
      // succeed.
      return new FansListBsBinding((LinearLayoutCompat) rootView, dividerView, pager, tabLayout,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
