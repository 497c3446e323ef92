/*
 * Binds bs_sharing_empty, a LinearLayout with a FrameLayout stub and a TextView text. inflate
 * produces the view and hands it to bind. bind finds stub and then text and constructs the object
 * only when both exist. Otherwise it throws a NullPointerException carrying the resource name of
 * the missing ID.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class BsSharingEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout stub;

  @NonNull
  public final TextView text;

  private BsSharingEmptyBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout stub,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.stub = stub;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsSharingEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsSharingEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives layout params without attaching the view. It
    // also keeps the returned view as this layout's root.
    View root = inflater.inflate(R.layout.bs_sharing_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsSharingEmptyBinding bind(@NonNull View rootView) {
    // id holds the ID of the first missing view for the error message.
    int id;
    // id is set before each lookup, so a break leaves it at the view that failed. If stub is
    // missing, text is never searched and the message names R.id.stub.
    missingId: {
      id = R.id.stub;
      FrameLayout stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new BsSharingEmptyBinding((LinearLayout) rootView, stub, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
