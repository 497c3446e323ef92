/*
 * Binds the downloading_list_stub layout, whose root ImageView is also the one exposed view.
 * inflate hands the inflated root to bind, which only checks it for null and casts it.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class DownloadingListStubBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView downloadingListStub;

  private DownloadingListStubBinding(@NonNull ImageView rootView,
      @NonNull ImageView downloadingListStub) {
    this.rootView = rootView;
    this.downloadingListStub = downloadingListStub;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadingListStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadingListStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the stub view itself rather than the parent, and
    // addView below does the attaching. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.downloading_list_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadingListStubBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // downloadingListStub is the same object as rootView, so both getRoot and the field return one
    // ImageView.
    ImageView downloadingListStub = (ImageView) rootView;

    return new DownloadingListStubBinding((ImageView) rootView, downloadingListStub);
  }
}
