/*
 * Binds the views of the fragment_profile_data layout to typed fields, so callers reach them
 * without repeated lookups. inflate builds the view tree from the layout and hands its root to
 * bind. bind looks up each child by id and throws a NullPointerException naming the first required
 * view it cannot find; otherwise it builds the binding. Every field is final and set once in the
 * private constructor, so the binding holds the views found at bind time, and getRoot returns the
 * view passed to bind.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;
import drug.vokrug.uikit.widget.BadgeView;
import drug.vokrug.uikit.widget.CardConstraintLayout;
import drug.vokrug.uikit.widget.callbackscrollview.CallbackScrollView;

public final class FragmentProfileDataBinding implements ViewBinding {
  /**
   * Kept as a plain View and never cast, so bind accepts whatever root type the layout uses.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout areaGifts;

  @NonNull
  public final CardConstraintLayout areaStatus;

  @NonNull
  public final BadgeView badge;

  @NonNull
  public final LinearLayout dataRoot;

  @NonNull
  public final FrameLayout experimentHolder;

  @NonNull
  public final FloatingActionButton floatingButtonCall;

  @NonNull
  public final LinearLayout ignore;

  /**
   * The only nullable field, because bind does not require this view; it is null when no view with
   * that id exists under the root.
   */
  @Nullable
  public final LocalizedTextView ignoreLabel;

  @NonNull
  public final ViewPager photosPager;

  @NonNull
  public final TextView profileId;

  @NonNull
  public final TextView profileStatus;

  @NonNull
  public final CallbackScrollView scroll;

  @NonNull
  public final ImageView shadow;

  private FragmentProfileDataBinding(@NonNull View rootView, @NonNull FrameLayout areaGifts,
      @NonNull CardConstraintLayout areaStatus, @NonNull BadgeView badge,
      @NonNull LinearLayout dataRoot, @NonNull FrameLayout experimentHolder,
      @NonNull FloatingActionButton floatingButtonCall, @NonNull LinearLayout ignore,
      @Nullable LocalizedTextView ignoreLabel, @NonNull ViewPager photosPager,
      @NonNull TextView profileId, @NonNull TextView profileStatus, @NonNull CallbackScrollView scroll,
      @NonNull ImageView shadow) {
    this.rootView = rootView;
    this.areaGifts = areaGifts;
    this.areaStatus = areaStatus;
    this.badge = badge;
    this.dataRoot = dataRoot;
    this.experimentHolder = experimentHolder;
    this.floatingButtonCall = floatingButtonCall;
    this.ignore = ignore;
    this.ignoreLabel = ignoreLabel;
    this.photosPager = photosPager;
    this.profileId = profileId;
    this.profileStatus = profileStatus;
    this.scroll = scroll;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, and attachToRoot false
    // makes inflate return the layout's own root instead of parent, which is what bind needs;
    // attaching is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileDataBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed; e.g.
    // if badge is absent, areaGifts and areaStatus were found, the break leaves id at R.id.badge,
    // and the later views are never looked up.
    missingId: {
      id = R.id.area_gifts;
      FrameLayout areaGifts = ViewBindings.findChildViewById(rootView, id);
      if (areaGifts == null) {
        break missingId;
      }

      id = R.id.area_status;
      CardConstraintLayout areaStatus = ViewBindings.findChildViewById(rootView, id);
      if (areaStatus == null) {
        break missingId;
      }

      id = R.id.badge;
      BadgeView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.data_root;
      LinearLayout dataRoot = ViewBindings.findChildViewById(rootView, id);
      if (dataRoot == null) {
        break missingId;
      }

      id = R.id.experiment_holder;
      FrameLayout experimentHolder = ViewBindings.findChildViewById(rootView, id);
      if (experimentHolder == null) {
        break missingId;
      }

      id = R.id.floating_button_call;
      FloatingActionButton floatingButtonCall = ViewBindings.findChildViewById(rootView, id);
      if (floatingButtonCall == null) {
        break missingId;
      }

      id = R.id.ignore;
      LinearLayout ignore = ViewBindings.findChildViewById(rootView, id);
      if (ignore == null) {
        break missingId;
      }

      // No null check: a missing ignore_label leaves ignoreLabel null and binding goes on to
      // photos_pager.
      id = R.id.ignore_label;
      LocalizedTextView ignoreLabel = ViewBindings.findChildViewById(rootView, id);

      id = R.id.photos_pager;
      ViewPager photosPager = ViewBindings.findChildViewById(rootView, id);
      if (photosPager == null) {
        break missingId;
      }

      id = R.id.profile_id;
      TextView profileId = ViewBindings.findChildViewById(rootView, id);
      if (profileId == null) {
        break missingId;
      }

      id = R.id.profile_status;
      TextView profileStatus = ViewBindings.findChildViewById(rootView, id);
      if (profileStatus == null) {
        break missingId;
      }

      id = R.id.scroll;
      CallbackScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.shadow;
      ImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // Reached only when every required lookup returned a view.
      return new FragmentProfileDataBinding(rootView, areaGifts, areaStatus, badge, dataRoot,
          experimentHolder, floatingButtonCall, ignore, ignoreLabel, photosPager, profileId,
          profileStatus, scroll, shadow);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/entry
    // name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
