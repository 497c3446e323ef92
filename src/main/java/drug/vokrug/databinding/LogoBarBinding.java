/*
 * Wraps the logo_bar layout and exposes only its RelativeLayout root, with no child views. bind
 * checks for null and then casts, so a root of any other type fails with ClassCastException.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class LogoBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LogoBarBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent supplies layout params; attachment happens only through the addView
    // below.
    View root = inflater.inflate(R.layout.logo_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoBarBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message rootView before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LogoBarBinding((RelativeLayout) rootView);
  }
}
