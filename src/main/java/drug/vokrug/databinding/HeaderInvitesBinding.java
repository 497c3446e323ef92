/*
 * Binds the header_invites layout: a FrameLayout root with an image, a ConstraintLayout
 * description block and a text view. inflate builds the tree and hands it to bind. bind looks up
 * the three children by id in order and returns a binding only when all are present. Otherwise it
 * throws with the resource name of the first missing one.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class HeaderInvitesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout inviteDescr;

  @NonNull
  public final TextView text;

  private HeaderInvitesBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull ConstraintLayout inviteDescr, @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.inviteDescr = inviteDescr;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderInvitesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderInvitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here. Attaching is separate, and when it is
    // requested parent must be non-null.
    View root = inflater.inflate(R.layout.header_invites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderInvitesBinding bind(@NonNull View rootView) {
    int id;
    // For example, if image exists but invite_descr does not, id holds R.id.invite_descr when the
    // block is left and the message names it. In that case text is never looked up.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.invite_descr;
      ConstraintLayout inviteDescr = ViewBindings.findChildViewById(rootView, id);
      if (inviteDescr == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all lookups succeed, so a wrong root type shows
      // up here as ClassCastException.
      return new HeaderInvitesBinding((FrameLayout) rootView, image, inviteDescr, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
