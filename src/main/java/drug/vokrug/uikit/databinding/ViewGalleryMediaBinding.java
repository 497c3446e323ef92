/*
 * Binds a square gallery media cell whose root is a SquareFrameLayout holding an image, an info
 * text, ripple and select frames, and a selectPosition text. Control runs from either inflate
 * overload through bind. bind resolves the five children by ID in declaration order, casts the
 * root, and hands everything to the private constructor. A missing child aborts with an exception
 * naming it.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.widget.SquareFrameLayout;

public final class ViewGalleryMediaBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView info;

  @NonNull
  public final FrameLayout ripple;

  @NonNull
  public final FrameLayout select;

  @NonNull
  public final AppCompatTextView selectPosition;

  private ViewGalleryMediaBinding(@NonNull SquareFrameLayout rootView, @NonNull ImageView img,
      @NonNull TextView info, @NonNull FrameLayout ripple, @NonNull FrameLayout select,
      @NonNull AppCompatTextView selectPosition) {
    this.rootView = rootView;
    this.img = img;
    this.info = info;
    this.ripple = ripple;
    this.select = select;
    this.selectPosition = selectPosition;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGalleryMediaBinding bind(@NonNull View rootView) {
    int id;
    // Reaching the code after this block means some lookup returned null, and id then holds that
    // lookup's ID. For example, if img, info and ripple are found but select is not, the message
    // ends with the resource name of R.id.select.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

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

      return new ViewGalleryMediaBinding((SquareFrameLayout) rootView, img, info, ripple, select,
          selectPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewGalleryMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGalleryMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_gallery_media, parent, false);
    // With attachToParent true and a null parent, this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
