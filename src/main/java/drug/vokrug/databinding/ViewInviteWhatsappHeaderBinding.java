/*
 * Binds the invite header layout, whose root LinearLayout is also exposed as buttons. inflate
 * builds R.layout.view_invite_whatsapp_header, and bind makes no child lookups, so only a null
 * root or a root that is not a LinearLayout can make it fail.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class ViewInviteWhatsappHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same instance as rootView, so adding or removing children through buttons changes
   * the root that getRoot returns.
   */
  @NonNull
  public final LinearLayout buttons;

  private ViewInviteWhatsappHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttons) {
    this.rootView = rootView;
    this.buttons = buttons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInviteWhatsappHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInviteWhatsappHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_invite_whatsapp_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInviteWhatsappHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findChildViewById call is made, so a missing-view error cannot occur here; the cast
    // throws ClassCastException for any other root type.
    LinearLayout buttons = (LinearLayout) rootView;
    return new ViewInviteWhatsappHeaderBinding((LinearLayout) rootView, buttons);
  }
}
