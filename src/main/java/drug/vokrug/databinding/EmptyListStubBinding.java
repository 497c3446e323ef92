/*
 * Binds the empty_list_stub layout, a LinearLayout root holding an image and a text view. The root
 * is exposed both as getRoot and as emptyListStub. inflate always passes the root to bind, which
 * looks up the image first and the text second and throws on the first one that is missing.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class EmptyListStubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyListImage;

  /**
   * This field is the root LinearLayout itself, not a child view.
   */
  @NonNull
  public final LinearLayout emptyListStub;

  @NonNull
  public final TextView emptyListText;

  private EmptyListStubBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyListImage,
      @NonNull LinearLayout emptyListStub, @NonNull TextView emptyListText) {
    this.rootView = rootView;
    this.emptyListImage = emptyListImage;
    this.emptyListStub = emptyListStub;
    this.emptyListText = emptyListText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyListStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyListStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only, and addView attaches the stub afterwards. When
    // attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.empty_list_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyListStubBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so a break leaves it on the missing ID. If the image is
    // present but the text is not, the message names empty_list_text.
    missingId: {
      id = R.id.empty_list_image;
      ImageView emptyListImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListImage == null) {
        break missingId;
      }

      // This is a cast of the root, not a lookup, so it leaves id unchanged and cannot reach the
      // throw below. A non-LinearLayout root fails with ClassCastException.
      LinearLayout emptyListStub = (LinearLayout) rootView;

      id = R.id.empty_list_text;
      TextView emptyListText = ViewBindings.findChildViewById(rootView, id);
      if (emptyListText == null) {
        break missingId;
      }

      // The same root object fills both rootView and emptyListStub.
      return new EmptyListStubBinding((LinearLayout) rootView, emptyListImage, emptyListStub,
          emptyListText);
    }
    // The missing ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
