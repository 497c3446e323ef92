/*
 * Builds a holder for a header layout with two invite buttons, either by inflating the layout or
 * by wrapping a root that is already inflated. The one-argument inflate passes a null parent to
 * the three-argument one, which inflates, optionally attaches, then calls bind. bind looks up the
 * first and then the second button by id and constructs the holder only when both are found; a
 * missing child ends in a NullPointerException naming that child's resource.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.R.id;

public final class ViewInviteWhatsappHeaderButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button firstInviteBtn;

  @NonNull
  public final Button secondInviteBtn;

  private ViewInviteWhatsappHeaderButtonBinding(@NonNull LinearLayout rootView,
      @NonNull Button firstInviteBtn, @NonNull Button secondInviteBtn) {
    this.rootView = rootView;
    this.firstInviteBtn = firstInviteBtn;
    this.secondInviteBtn = secondInviteBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInviteWhatsappHeaderButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInviteWhatsappHeaderButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters and root stays the
    // layout's own top view rather than the parent, which the cast in bind relies on.
    View root = inflater.inflate(R.layout.view_invite_whatsapp_header_button, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInviteWhatsappHeaderButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block and skips the constructor; id still holds the id
    // tried last, so the message names the first missing button, e.g. second_invite_btn when only
    // the first button was found.
    missingId: {
      id = R.id.first_invite_btn;
      Button firstInviteBtn = ViewBindings.findChildViewById(rootView, id);
      if (firstInviteBtn == null) {
        break missingId;
      }

      id = R.id.second_invite_btn;
      Button secondInviteBtn = ViewBindings.findChildViewById(rootView, id);
      if (secondInviteBtn == null) {
        break missingId;
      }

      return new ViewInviteWhatsappHeaderButtonBinding((LinearLayout) rootView, firstInviteBtn,
          secondInviteBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
