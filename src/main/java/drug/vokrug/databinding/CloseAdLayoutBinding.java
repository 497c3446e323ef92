/*
 * Wraps the close_ad_layout tree, whose root is itself the single bound view, an ImageButton.
 * inflate builds the tree and bind wraps it without any child lookup, so the only ways it can fail
 * are a null or wrongly typed root.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class CloseAdLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageButton rootView;

  @NonNull
  public final ImageButton closeAd;

  private CloseAdLayoutBinding(@NonNull ImageButton rootView, @NonNull ImageButton closeAd) {
    this.rootView = rootView;
    this.closeAd = closeAd;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.close_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseAdLayoutBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // closeAd and rootView hold the same object, so getRoot() and closeAd refer to one button. A
    // root of any other type throws ClassCastException here.
    ImageButton closeAd = (ImageButton) rootView;

    return new CloseAdLayoutBinding((ImageButton) rootView, closeAd);
  }
}
