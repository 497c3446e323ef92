/*
 * Binds a gallery pager media item whose root FrameLayout also appears as the public field
 * layoutRoot. Inside the root, bind expects an image, ripple and select frames, a selectPosition
 * text and a SquareFrameLayout named squareContainer. Each inflate overload inflates the layout,
 * optionally attaches it, and calls bind with the new root. bind checks the children one by one
 * and throws, naming the first ID it cannot find.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.widget.SquareFrameLayout;

public final class ViewGalleryPagerMediaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final FrameLayout ripple;

  @NonNull
  public final FrameLayout select;

  @NonNull
  public final AppCompatTextView selectPosition;

  @NonNull
  public final SquareFrameLayout squareContainer;

  private ViewGalleryPagerMediaBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView img, @NonNull FrameLayout layoutRoot,
      @NonNull FrameLayout ripple, @NonNull FrameLayout select,
      @NonNull AppCompatTextView selectPosition, @NonNull SquareFrameLayout squareContainer) {
    this.rootView = rootView;
    this.img = img;
    this.layoutRoot = layoutRoot;
    this.ripple = ripple;
    this.select = select;
    this.selectPosition = selectPosition;
    this.squareContainer = squareContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGalleryPagerMediaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // layoutRoot is not looked up by ID; it is the root itself, so it and getRoot() return the
      // same object. This cast happens after img is found but before the other lookups, so a root
      // of another type throws ClassCastException even when later children are missing.
      FrameLayout layoutRoot = (FrameLayout) rootView;

      id = R.id.ripple;
      FrameLayout ripple = ViewBindings.findChildViewById(rootView, id);
      if (ripple == null) {
        break missingId;
      }

      id = R.id.select;
      FrameLayout select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.select_position;
      AppCompatTextView selectPosition = ViewBindings.findChildViewById(rootView, id);
      if (selectPosition == null) {
        break missingId;
      }

      // squareContainer is the last lookup, so it is reported as missing only when every earlier
      // child was found.
      id = R.id.square_container;
      SquareFrameLayout squareContainer = ViewBindings.findChildViewById(rootView, id);
      if (squareContainer == null) {
        break missingId;
      }

      return new ViewGalleryPagerMediaBinding((FrameLayout) rootView, img, layoutRoot, ripple,
          select, selectPosition, squareContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewGalleryPagerMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGalleryPagerMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent, while the actual attach is left to addView below.
    View root = inflater.inflate(R.layout.view_gallery_pager_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
