/*
 * Inflates the media-viewer bottom-sheet layout and binds its content area, permission stub panel,
 * view pager and title. bind searches for the four IDs in order; a missing one makes it throw with
 * that ID's name, otherwise it returns a binding whose fields all point at views in the inflated
 * tree.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.widget.keyboard.PermissionsStubPanel;

public final class BottomsheetChooseMediaViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the root, this content area is a FrameLayout; bind's cast throws ClassCastException if
   * the layout declares area_content as another view type.
   */
  @NonNull
  public final FrameLayout areaContent;

  @NonNull
  public final PermissionsStubPanel areaPermissionsStub;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final AppCompatTextView title;

  private BottomsheetChooseMediaViewerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout areaContent, @NonNull PermissionsStubPanel areaPermissionsStub,
      @NonNull ViewPager pager, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.areaContent = areaContent;
    this.areaPermissionsStub = areaPermissionsStub;
    this.pager = pager;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetChooseMediaViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetChooseMediaViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attaching happens only through addView below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_choose_media_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetChooseMediaViewerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID and is reported if that view is missing.
    int id;
    // Breaking out skips the return, so control can leave this block only by returning a complete
    // binding or by falling through to the throw.
    missingId: {
      id = R.id.area_content;
      FrameLayout areaContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (areaContent == null) {
        break missingId;
      }

      id = R.id.area_permissions_stub;
      PermissionsStubPanel areaPermissionsStub = (PermissionsStubPanel) ViewBindings.findChildViewById(rootView, id);
      if (areaPermissionsStub == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BottomsheetChooseMediaViewerBinding((LinearLayout) rootView, areaContent,
          areaPermissionsStub, pager, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
