/*
 * View binding for the fan_item_view_layout layout. It holds the root ConstraintLayout and typed
 * references to nine child views found by id. inflate builds the view tree and hands it to bind.
 * bind looks up each child in turn, stops at the first one that is absent and throws with that
 * id's resource name. The binding is built only when all nine are found, and its final fields are
 * set once, so it always refers to the views it was bound from.
 */
package drug.vokrug.video.databinding;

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

import drug.vokrug.video.R;

public final class FanItemViewLayoutBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatarStroke;

  @NonNull
  public final View dummyView;

  @NonNull
  public final ImageView emptyFan;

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

  /**
   * Private, so instances come only from bind, which passes only non-null views.
   */
  private FanItemViewLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView avatarStroke, @NonNull View dummyView, @NonNull ImageView emptyFan,
      @NonNull Guideline horizontalGuideline, @NonNull AppCompatImageView medal,
      @NonNull ImageView medalEndDecor, @NonNull ImageView medalStartDecor,
      @NonNull Guideline verticalGuideline) {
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
    // With no parent and no attaching, the root's layout parameters from XML are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FanItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attachToParent false and adds the root afterwards, so the
    // binding's root is the inflated view itself rather than the parent.
    View root = inflater.inflate(R.layout.fan_item_view_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FanItemViewLayoutBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it names the view that was missing.
    int id;
    // In this labelled block, any break skips the constructor call and falls through to the error
    // path below.
    missingId: {
      id = R.id.avatar;
      // Each cast throws a ClassCastException if the view with this id has another type.
      ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_stroke;
      ImageView avatarStroke = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarStroke == null) {
        break missingId;
      }

      id = R.id.dummy_view;
      // Looked up as a plain View, so a view of any type with this id is accepted.
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.empty_fan;
      ImageView emptyFan = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyFan == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline;
      Guideline horizontalGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = R.id.medal;
      AppCompatImageView medal = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (medal == null) {
        break missingId;
      }

      id = R.id.medal_end_decor;
      ImageView medalEndDecor = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (medalEndDecor == null) {
        break missingId;
      }

      id = R.id.medal_start_decor;
      ImageView medalStartDecor = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (medalStartDecor == null) {
        break missingId;
      }

      id = R.id.vertical_guideline;
      Guideline verticalGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new FanItemViewLayoutBinding((ConstraintLayout) rootView, avatar, avatarStroke,
          dummyView, emptyFan, horizontalGuideline, medal, medalEndDecor, medalStartDecor,
          verticalGuideline);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
