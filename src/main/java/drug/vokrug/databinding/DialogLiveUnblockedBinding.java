/*
 * Binds the dialog_live_unblocked layout to an ok label, a sticker image and a url text view under
 * a root LinearLayout. inflate creates the layout and passes the root to bind. bind returns a
 * binding only when all three views are found, and otherwise throws, naming the first missing id.
 * Unlike DialogLiveBlockedBinding, it does not look up a timer view.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class DialogLiveUnblockedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalizedTextView ok;

  @NonNull
  public final ImageView sticker;

  @NonNull
  public final TextView url;

  /**
   * Private, so instances come only from bind after all three lookups succeed.
   */
  private DialogLiveUnblockedBinding(@NonNull LinearLayout rootView, @NonNull LocalizedTextView ok,
      @NonNull ImageView sticker, @NonNull TextView url) {
    this.rootView = rootView;
    this.ok = ok;
    this.sticker = sticker;
    this.url = url;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveUnblockedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveUnblockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params; the branch below attaches by hand and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_live_unblocked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveUnblockedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The block returns on success, so the code after it runs only on a break, with id holding the
    // missing view. If ok is present but sticker is not, sticker is named and url is never looked
    // up.
    missingId: {
      id = R.id.ok;
      LocalizedTextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.sticker;
      ImageView sticker = ViewBindings.findChildViewById(rootView, id);
      if (sticker == null) {
        break missingId;
      }

      id = R.id.url;
      TextView url = ViewBindings.findChildViewById(rootView, id);
      if (url == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogLiveUnblockedBinding((LinearLayout) rootView, ok, sticker, url);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
