/*
 * Wraps the image-choosing sheet layout: a LinearLayout root with two action text views, two label
 * text views and a RecyclerView of recent images. inflate creates the root and passes it to bind,
 * which looks up five child ids in order and throws on the first missing one. The root itself is
 * stored twice, as panel and for getRoot.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

public final class BottomsheetChooseImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnChooseFromGallery;

  @NonNull
  public final TextView btnTakePhoto;

  @NonNull
  public final TextView labelHeader;

  @NonNull
  public final TextView labelSubHeader;

  /**
   * Not a child: bind assigns the root view itself, so panel and getRoot() are the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final RecyclerView recentImages;

  private BottomsheetChooseImagesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnChooseFromGallery, @NonNull TextView btnTakePhoto,
      @NonNull TextView labelHeader, @NonNull TextView labelSubHeader,
      @NonNull LinearLayout panel, @NonNull RecyclerView recentImages) {
    this.rootView = rootView;
    this.btnChooseFromGallery = btnChooseFromGallery;
    this.btnTakePhoto = btnTakePhoto;
    this.labelHeader = labelHeader;
    this.labelSubHeader = labelSubHeader;
    this.panel = panel;
    this.recentImages = recentImages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetChooseImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetChooseImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the sheet root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.bottomsheet_choose_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetChooseImagesBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is updated before every lookup, so the failing id is what gets reported. For example, if
    // label_sub_header is absent, the first three lookups pass and the exception names
    // label_sub_header without recent_images being checked.
    missingId: {
      id = R.id.btn_choose_from_gallery;
      TextView btnChooseFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseFromGallery == null) {
        break missingId;
      }

      id = R.id.btn_take_photo;
      TextView btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.label_header;
      TextView labelHeader = ViewBindings.findChildViewById(rootView, id);
      if (labelHeader == null) {
        break missingId;
      }

      id = R.id.label_sub_header;
      TextView labelSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (labelSubHeader == null) {
        break missingId;
      }

      // This line leaves id unchanged, and a later failure still reports recent_images. A root
      // that is not a LinearLayout throws ClassCastException here, after the four text lookups
      // have passed.
      LinearLayout panel = (LinearLayout) rootView;

      id = R.id.recent_images;
      RecyclerView recentImages = ViewBindings.findChildViewById(rootView, id);
      if (recentImages == null) {
        break missingId;
      }

      // All lookups succeeded, and the root was already cast once above, so this cast cannot fail.
      return new BottomsheetChooseImagesBinding((LinearLayout) rootView, btnChooseFromGallery,
          btnTakePhoto, labelHeader, labelSubHeader, panel, recentImages);
    }
    // Reached only by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
