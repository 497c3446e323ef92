/*
 * Inflates or wraps the select-template pager layout and returns a holder whose final fields point
 * at its divider, pager, shadow, tab strip and template-tab container. Both inflate overloads end
 * in bind, which finds each view by id below the root and stops at the first one that is absent,
 * so an instance is only ever built with every field set. The root must be a ConstraintLayout,
 * because bind casts it to that type.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import drug.vokrug.R;

public final class FragmentSelectTemplatePagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final AppCompatImageView shadow;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final FrameLayout templateTabs;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded.
   */
  private FragmentSelectTemplatePagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ViewPager pager, @NonNull AppCompatImageView shadow,
      @NonNull TabLayout tabs, @NonNull FrameLayout templateTabs) {
    this.rootView = rootView;
    this.divider = divider;
    this.pager = pager;
    this.shadow = shadow;
    this.tabs = tabs;
    this.templateTabs = templateTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectTemplatePagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes get no parent to build layout params
    // against, and the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectTemplatePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching, when asked for, is the separate addView below.
    // Parent is still passed so the root's layout params are built for it. If attachToParent is
    // true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_select_template_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectTemplatePagerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.shadow;
      AppCompatImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.template_tabs;
      FrameLayout templateTabs = ViewBindings.findChildViewById(rootView, id);
      if (templateTabs == null) {
        break missingId;
      }

      return new FragmentSelectTemplatePagerBinding((ConstraintLayout) rootView, divider, pager,
          shadow, tabs, templateTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if shadow and tabs are both absent, the block breaks at shadow, so the message
    // names only that id, in the form package:id/shadow.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
