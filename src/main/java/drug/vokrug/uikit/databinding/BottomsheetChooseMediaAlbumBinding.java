/*
 * Wraps the media album sheet layout: a LinearLayout root with a LinearLayout content area, a
 * PermissionsStubPanel, an AppCompatTextView label and a RecyclerView. Inflation in either inflate
 * overload goes through bind. bind looks up the four children in a fixed order and throws a
 * NullPointerException naming the first one absent. Callers get final typed fields plus getRoot,
 * without further id lookups.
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

public final class BottomsheetChooseMediaAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout areaContent;

  /**
   * Typed as PermissionsStubPanel, so the layout must declare that class under
   * area_permissions_stub. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PermissionsStubPanel areaPermissionsStub;

  @NonNull
  public final AppCompatTextView labelAlbumName;

  @NonNull
  public final RecyclerView recycler;

  private BottomsheetChooseMediaAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout areaContent, @NonNull PermissionsStubPanel areaPermissionsStub,
      @NonNull AppCompatTextView labelAlbumName, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.areaContent = areaContent;
    this.areaPermissionsStub = areaPermissionsStub;
    this.labelAlbumName = labelAlbumName;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetChooseMediaAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetChooseMediaAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated sheet as the return value; parent only shapes its layout params.
    View root = inflater.inflate(R.layout.bottomsheet_choose_media_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetChooseMediaAlbumBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // With area_permissions_stub missing, area_content is found first, id then holds
    // area_permissions_stub at the break, and label_album_name and recycler are never looked up.
    missingId: {
      id = R.id.area_content;
      LinearLayout areaContent = ViewBindings.findChildViewById(rootView, id);
      if (areaContent == null) {
        break missingId;
      }

      id = R.id.area_permissions_stub;
      PermissionsStubPanel areaPermissionsStub = ViewBindings.findChildViewById(rootView, id);
      if (areaPermissionsStub == null) {
        break missingId;
      }

      id = R.id.label_album_name;
      AppCompatTextView labelAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (labelAlbumName == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // All four children exist. The root must still be a LinearLayout or the cast throws
      // ClassCastException.
      return new BottomsheetChooseMediaAlbumBinding((LinearLayout) rootView, areaContent,
          areaPermissionsStub, labelAlbumName, recycler);
    }
    // Only reached after a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
