/*
 * Holds the views of activity_profile for data binding, plus the static entry points that inflate
 * the layout or bind an existing view. The constructor receives each view already looked up, and
 * the final fields keep those references for the binding's lifetime. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.activity_profile. The single-view bind
 * overloads cast the result of the library's bind for that layout id.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import drug.vokrug.R;
import drug.vokrug.activity.profile.ProfileViewPager;

/**
 * Data-binding base for activity_profile. The phone layout holds the pager (chat and profile data
 * pages) with a focus anchor; the sw600dp-land layout shows the profile and chat fragments side by
 * side with the gifts sheet. Views a variant lacks are null, so each field but the root container
 * is nullable.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout activityContainer;

  @Nullable
  public final FrameLayout chatFragment;

  @Nullable
  public final View focusAnchor;

  @Nullable
  public final ComposeView giftsBs;

  @Nullable
  public final LinearLayout layoutRoot;

  @Nullable
  public final ProfileViewPager pager;

  @Nullable
  public final FrameLayout profileFragment;

  /**
   * _localFieldCount is the number of observable fields the base class tracks for this binding. It
   * is handed on unchanged.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout activityContainer, FrameLayout chatFragment, View focusAnchor,
      ComposeView giftsBs, LinearLayout layoutRoot, ProfileViewPager pager,
      FrameLayout profileFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityContainer = activityContainer;
    this.chatFragment = chatFragment;
    this.focusAnchor = focusAnchor;
    this.giftsBs = giftsBs;
    this.layoutRoot = layoutRoot;
    this.pager = pager;
    this.profileFragment = profileFragment;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: there is no parent, the view is not attached, and the default binding
    // component is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are passed through. With attachToRoot true, the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root's layout params are resolved against root when one is given, even if the view is
    // not attached to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params from the layout are not applied against any
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_profile, since the layout id passed below
   * has to match it.
   */
  public static ActivityProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning this binding's type for R.layout.activity_profile.
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
