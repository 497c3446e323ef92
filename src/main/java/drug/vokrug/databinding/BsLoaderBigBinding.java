/*
 * Wraps the bs_loader_big layout, whose LinearLayout root holds one MaterialProgressBar, so
 * callers get a typed reference instead of searching by ID. Both inflate overloads end in bind.
 * bind checks that the child exists and then builds the instance. The fields are final and are set
 * only by the private constructor.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.widget.progressbar.MaterialProgressBar;

public final class BsLoaderBigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialProgressBar avatar;

  private BsLoaderBigBinding(@NonNull LinearLayout rootView, @NonNull MaterialProgressBar avatar) {
    this.rootView = rootView;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsLoaderBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsLoaderBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, but it returns the
    // inflated view rather than parent, which is the view bind needs. The view is attached
    // afterwards. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.bs_loader_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsLoaderBigBinding bind(@NonNull View rootView) {
    // id holds the ID of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.avatar;
      MaterialProgressBar avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      return new BsLoaderBigBinding((LinearLayout) rootView, avatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
