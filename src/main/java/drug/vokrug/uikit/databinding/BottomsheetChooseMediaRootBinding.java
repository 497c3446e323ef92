/*
 * Inflates the top-level media-chooser bottom-sheet layout and binds five child views: the content
 * area, the permission stub panel, the albums button, the photo-flow label and a recycler. inflate
 * always ends in bind, which looks each ID up in a fixed order and either builds the binding with
 * all of them non-null or throws naming the first absent one. The fields are final, so a binding
 * always points at the views it found when built.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.widget.keyboard.PermissionsStubPanel;

public final class BottomsheetChooseMediaRootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout areaContent;

  @NonNull
  public final PermissionsStubPanel areaPermissionsStub;

  @NonNull
  public final AppCompatTextView btnAlbums;

  @NonNull
  public final AppCompatTextView labelPhotoflow;

  @NonNull
  public final RecyclerView recycler;

  private BottomsheetChooseMediaRootBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout areaContent, @NonNull PermissionsStubPanel areaPermissionsStub,
      @NonNull AppCompatTextView btnAlbums, @NonNull AppCompatTextView labelPhotoflow,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.areaContent = areaContent;
    this.areaPermissionsStub = areaPermissionsStub;
    this.btnAlbums = btnAlbums;
    this.labelPhotoflow = labelPhotoflow;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attachment, the root gets no parent-specific layout params and sits
   * outside any hierarchy; the caller must add getRoot() somewhere for it to show.
   */
  @NonNull
  public static BottomsheetChooseMediaRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetChooseMediaRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_choose_media_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetChooseMediaRootBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID and is reported if that view is missing.
    int id;
    // Each lookup sets id before searching, so on a break id names the view just searched for;
    // e.g. if only btn_albums is absent, the message names btn_albums and label_photoflow and
    // recycler are not searched.
    missingId: {
      id = R.id.area_content;
      LinearLayout areaContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (areaContent == null) {
        break missingId;
      }

      id = R.id.area_permissions_stub;
      PermissionsStubPanel areaPermissionsStub = (PermissionsStubPanel) ViewBindings.findChildViewById(rootView, id);
      if (areaPermissionsStub == null) {
        break missingId;
      }

      id = R.id.btn_albums;
      AppCompatTextView btnAlbums = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnAlbums == null) {
        break missingId;
      }

      id = R.id.label_photoflow;
      AppCompatTextView labelPhotoflow = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelPhotoflow == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views, so the constructor never receives null
      // for a required field.
      return new BottomsheetChooseMediaRootBinding((LinearLayout) rootView, areaContent,
          areaPermissionsStub, btnAlbums, labelPhotoflow, recycler);
    }
    // Runs only after a break; the thrown NullPointerException carries the resource name of the
    // missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
