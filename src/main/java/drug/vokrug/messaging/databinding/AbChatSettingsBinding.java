/*
 * Binds the ab_chat_settings layout, whose root view is itself the only bound view, an ImageView
 * exposed as back. inflate always inflates unattached and then adds the view to the parent only
 * when asked. bind casts the root, so rootView and back refer to the same object.
 */
package drug.vokrug.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.messaging.R;

public final class AbChatSettingsBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView back;

  private AbChatSettingsBinding(@NonNull ImageView rootView, @NonNull ImageView back) {
    this.rootView = rootView;
    this.back = back;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AbChatSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbChatSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the inflated view itself; passing true
    // would return the parent instead. attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.ab_chat_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbChatSettingsBinding bind(@NonNull View rootView) {
    // Casting null succeeds silently, so this check is what stops a null root from being stored; a
    // root that is not an ImageView fails below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView back = (ImageView) rootView;

    return new AbChatSettingsBinding((ImageView) rootView, back);
  }
}
