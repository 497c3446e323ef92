/*
 * Binds the vip_waves_layout view tree: a ConstraintLayout root holding two AppCompatImageViews, a
 * FrameLayout, a WavesView and two LocalizedTextViews. inflate creates the tree, optionally adds
 * it to a parent, and calls bind. bind resolves all six children by id in a fixed order. It
 * returns a binding with non-null fields or throws NullPointerException naming the first missing
 * id.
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

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;
import drug.vokrug.uikit.widget.WavesView;

public final class VipWavesLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avaCircle;

  /**
   * A FrameLayout looked up by id. Its own children are not bound here, so callers reach them
   * through this view.
   */
  @NonNull
  public final FrameLayout avaView;

  @NonNull
  public final WavesView vipActivatedBackground;

  @NonNull
  public final LocalizedTextView vipActivatedDescriptionText;

  @NonNull
  public final LocalizedTextView vipActivatedTitleText;

  @NonNull
  public final AppCompatImageView vipIcon;

  /**
   * Private; bind is the only caller, after all six lookups succeed.
   */
  private VipWavesLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avaCircle, @NonNull FrameLayout avaView,
      @NonNull WavesView vipActivatedBackground,
      @NonNull LocalizedTextView vipActivatedDescriptionText,
      @NonNull LocalizedTextView vipActivatedTitleText, @NonNull AppCompatImageView vipIcon) {
    this.rootView = rootView;
    this.avaCircle = avaCircle;
    this.avaView = avaView;
    this.vipActivatedBackground = vipActivatedBackground;
    this.vipActivatedDescriptionText = vipActivatedDescriptionText;
    this.vipActivatedTitleText = vipActivatedTitleText;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipWavesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipWavesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the new root rather than parent, so bind
    // searches the right tree.
    View root = inflater.inflate(R.layout.vip_waves_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipWavesLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The six lookups follow declaration order and break at the first null. For example, with
    // ava_view and vip_icon both absent, id ends as R.id.ava_view and the remaining lookups are
    // skipped.
    missingId: {
      AppCompatImageView avaCircle = ViewBindings.findChildViewById(rootView, R.id.ava_circle);
      if (avaCircle == null) {
        id = R.id.ava_circle;
        break missingId;
      }

      FrameLayout avaView = ViewBindings.findChildViewById(rootView, R.id.ava_view);
      if (avaView == null) {
        id = R.id.ava_view;
        break missingId;
      }

      // Assignment casts the found view to WavesView. A different view class under this id throws
      // ClassCastException rather than the missing-view error.
      WavesView vipActivatedBackground = ViewBindings.findChildViewById(rootView, R.id.vip_activated_background);
      if (vipActivatedBackground == null) {
        id = R.id.vip_activated_background;
        break missingId;
      }

      LocalizedTextView vipActivatedDescriptionText = ViewBindings.findChildViewById(rootView, R.id.vip_activated_description_text);
      if (vipActivatedDescriptionText == null) {
        id = R.id.vip_activated_description_text;
        break missingId;
      }

      LocalizedTextView vipActivatedTitleText = ViewBindings.findChildViewById(rootView, R.id.vip_activated_title_text);
      if (vipActivatedTitleText == null) {
        id = R.id.vip_activated_title_text;
        break missingId;
      }

      AppCompatImageView vipIcon = ViewBindings.findChildViewById(rootView, R.id.vip_icon);
      if (vipIcon == null) {
        id = R.id.vip_icon;
        break missingId;
      }

      // All children are present here. The root cast throws ClassCastException if the layout's
      // root is not a ConstraintLayout.
      return new VipWavesLayoutBinding((ConstraintLayout) rootView, avaCircle, avaView,
          vipActivatedBackground, vipActivatedDescriptionText, vipActivatedTitleText, vipIcon);
    }
    // The numeric id is mapped to its package:id/entry name for the message. An id with no
    // resource entry makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
