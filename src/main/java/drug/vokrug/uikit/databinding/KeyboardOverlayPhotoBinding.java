/*
 * Binds keyboard_overlay_photo into a typed holder: a FrameLayout root holding gallery, photo and
 * video text buttons, an empty-state label, a content LinearLayout, a PermissionsStubPanel, and a
 * RecyclerView inside its own FrameLayout. The inflate overloads inflate the layout without
 * attaching it, optionally add it to the parent, and call bind. bind looks up each child id in
 * order and takes layoutRoot from the root itself. It constructs the holder only when every lookup
 * succeeds; otherwise it throws with the resource name of the first missing id.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.widget.keyboard.PermissionsStubPanel;

public final class KeyboardOverlayPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnChooseFromGallery;

  @NonNull
  public final TextView btnTakePhoto;

  @NonNull
  public final TextView btnTakeVideo;

  @NonNull
  public final TextView labelEmptyCap;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final PermissionsStubPanel layoutPermissionStub;

  /**
   * Refers to the same FrameLayout that getRoot returns, not to a separate child.
   */
  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final RecyclerView recentImages;

  @NonNull
  public final FrameLayout recentImagesFrame;

  /**
   * Private, so instances come only from bind, which has already found every argument as a
   * non-null view.
   */
  private KeyboardOverlayPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnChooseFromGallery, @NonNull TextView btnTakePhoto,
      @NonNull TextView btnTakeVideo, @NonNull TextView labelEmptyCap,
      @NonNull LinearLayout layoutContent, @NonNull PermissionsStubPanel layoutPermissionStub,
      @NonNull FrameLayout layoutRoot, @NonNull RecyclerView recentImages,
      @NonNull FrameLayout recentImagesFrame) {
    this.rootView = rootView;
    this.btnChooseFromGallery = btnChooseFromGallery;
    this.btnTakePhoto = btnTakePhoto;
    this.btnTakeVideo = btnTakeVideo;
    this.labelEmptyCap = labelEmptyCap;
    this.layoutContent = layoutContent;
    this.layoutPermissionStub = layoutPermissionStub;
    this.layoutRoot = layoutRoot;
    this.recentImages = recentImages;
    this.recentImagesFrame = recentImagesFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardOverlayPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardOverlayPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; when attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.keyboard_overlay_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardOverlayPhotoBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the throw after the block reports the id that failed.
    int id;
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

      id = R.id.btn_take_video;
      TextView btnTakeVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnTakeVideo == null) {
        break missingId;
      }

      id = R.id.label_empty_cap;
      TextView labelEmptyCap = ViewBindings.findChildViewById(rootView, id);
      if (labelEmptyCap == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_permission_stub;
      PermissionsStubPanel layoutPermissionStub = ViewBindings.findChildViewById(rootView, id);
      if (layoutPermissionStub == null) {
        break missingId;
      }

      // layoutRoot is the root itself because findChildViewById does not match rootView; no id is
      // assigned here, so id keeps the value of layout_permission_stub.
      FrameLayout layoutRoot = (FrameLayout) rootView;

      id = R.id.recent_images;
      RecyclerView recentImages = ViewBindings.findChildViewById(rootView, id);
      if (recentImages == null) {
        break missingId;
      }

      // If recent_images was found but recent_images_frame is absent, the exception names
      // recent_images_frame.
      id = R.id.recent_images_frame;
      FrameLayout recentImagesFrame = ViewBindings.findChildViewById(rootView, id);
      if (recentImagesFrame == null) {
        break missingId;
      }

      return new KeyboardOverlayPhotoBinding((FrameLayout) rootView, btnChooseFromGallery,
          btnTakePhoto, btnTakeVideo, labelEmptyCap, layoutContent, layoutPermissionStub,
          layoutRoot, recentImages, recentImagesFrame);
    }
    // getResourceName throws Resources.NotFoundException if the id has no resource entry;
    // otherwise the message carries the package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
