/*
 * Binds the strip_notification_tmp_view layout, whose only view is its TextView root, and exposes
 * it through getRoot alone. Both inflate overloads end in bind; the one-argument form inflates
 * with no parent and never attaches.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class StripNotificationTmpViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private StripNotificationTmpViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StripNotificationTmpViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StripNotificationTmpViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added to parent by
    // hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.strip_notification_tmp_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StripNotificationTmpViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the root is not a TextView.
    return new StripNotificationTmpViewBinding((TextView) rootView);
  }
}
