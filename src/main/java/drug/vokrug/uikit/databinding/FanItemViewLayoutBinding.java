/*
 * Binds the fan_item_view_layout, a ConstraintLayout holding avatar and avatar stroke images, a
 * medal with start and end decor images, an empty-fan image, a plain dummy view and two
 * guidelines. bind looks up all nine children in a fixed order and stops at the first one that is
 * absent. The binding is built only when every lookup succeeds. Both inflate overloads end in
 * bind, so a layout edit that removes or renames any of these ids makes inflation throw rather
 * than produce a binding with null fields.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

public final class FanItemViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatImageView avatarStroke;

  /**
   * Typed as plain View, so the layout may use any view class under dummy_view without the lookup
   * failing on a cast.
   */
  @NonNull
  public final View dummyView;

  @NonNull
  public final ImageView emptyFan;

  /**
   * Guidelines are child views of the ConstraintLayout, so they are found by id just like the
   * visible children and must be present too.
   */
  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final AppCompatImageView medal;

  @NonNull
  public final ImageView medalEndDecor;

  @NonNull
  public final ImageView medalStartDecor;

  @NonNull
  public final Guideline verticalGuideline;

  private FanItemViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull AppCompatImageView avatarStroke,
      @NonNull View dummyView, @NonNull ImageView emptyFan, @NonNull Guideline horizontalGuideline,
      @NonNull AppCompatImageView medal, @NonNull ImageView medalEndDecor,
      @NonNull ImageView medalStartDecor, @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarStroke = avatarStroke;
    this.dummyView = dummyView;
    this.emptyFan = emptyFan;
    this.horizontalGuideline = horizontalGuideline;
    this.medal = medal;
    this.medalEndDecor = medalEndDecor;
    this.medalStartDecor = medalStartDecor;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FanItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FanItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true the view is added
    // separately, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fan_item_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FanItemViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order only affects the error. If both medal and vertical_guideline were missing, the
    // exception names medal, the first failure reached.
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_stroke;
      AppCompatImageView avatarStroke = ViewBindings.findChildViewById(rootView, id);
      if (avatarStroke == null) {
        break missingId;
      }

      id = R.id.dummy_view;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.empty_fan;
      ImageView emptyFan = ViewBindings.findChildViewById(rootView, id);
      if (emptyFan == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline;
      Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = R.id.medal;
      AppCompatImageView medal = ViewBindings.findChildViewById(rootView, id);
      if (medal == null) {
        break missingId;
      }

      id = R.id.medal_end_decor;
      ImageView medalEndDecor = ViewBindings.findChildViewById(rootView, id);
      if (medalEndDecor == null) {
        break missingId;
      }

      id = R.id.medal_start_decor;
      ImageView medalStartDecor = ViewBindings.findChildViewById(rootView, id);
      if (medalStartDecor == null) {
        break missingId;
      }

      id = R.id.vertical_guideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      return new FanItemViewLayoutBinding((ConstraintLayout) rootView, avatar, avatarStroke,
          dummyView, emptyFan, horizontalGuideline, medal, medalEndDecor, medalStartDecor,
          verticalGuideline);
    }
    // The stored int id is turned into its resource name, so the message ends in id/ followed by
    // the entry name, such as id/avatar_stroke, rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
