/*
 * Inflates the album-list bottom-sheet layout and keeps typed references to four of its child
 * views, checked once when the binding is built. Both inflate overloads end in bind, which looks
 * up each required view by ID, casts it, and either returns a binding whose public fields are all
 * non-null or throws naming the first missing ID.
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

public final class BottomsheetChooseMediaAlbumsBinding implements ViewBinding {
  /**
   * Same object bind received and getRoot returns; bind casts it to LinearLayout, so a layout with
   * another root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout areaContent;

  @NonNull
  public final PermissionsStubPanel areaPermissionsStub;

  @NonNull
  public final AppCompatTextView labelAlbums;

  @NonNull
  public final RecyclerView recycler;

  private BottomsheetChooseMediaAlbumsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout areaContent, @NonNull PermissionsStubPanel areaPermissionsStub,
      @NonNull AppCompatTextView labelAlbums, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.areaContent = areaContent;
    this.areaPermissionsStub = areaPermissionsStub;
    this.labelAlbums = labelAlbums;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetChooseMediaAlbumsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachment off, so it only shapes the root's layout
   * params; addView then attaches it, which needs a non-null parent whenever attachToParent is
   * true.
   */
  @NonNull
  public static BottomsheetChooseMediaAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_choose_media_albums, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetChooseMediaAlbumsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID and is reported if that view is missing.
    int id;
    // A null lookup breaks out of this block while id still holds that view's ID; e.g. if
    // label_albums is missing, the first two lookups succeed, id becomes label_albums, and
    // recycler is never looked up.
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

      id = R.id.label_albums;
      AppCompatTextView labelAlbums = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelAlbums == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new BottomsheetChooseMediaAlbumsBinding((LinearLayout) rootView, areaContent,
          areaPermissionsStub, labelAlbums, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
