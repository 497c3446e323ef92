/*
 * Binds the push_disable_snackbar layout: a LinearLayout root and the title text inside it. root
 * and rootView hold the same object, so getRoot and the public root field return one view.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class PushDisableSnackbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView title;

  private PushDisableSnackbarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushDisableSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushDisableSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.push_disable_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushDisableSnackbarBinding bind(@NonNull View rootView) {
    // The cast comes before the title lookup. A root of another type therefore throws
    // ClassCastException even if title is also missing.
    LinearLayout root = (LinearLayout) rootView;

    // With only one required child, no labeled block is used. A missing title throws at once with
    // its resource name in the message.
    int id = R.id.title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new PushDisableSnackbarBinding((LinearLayout) rootView, root, title);
  }
}
