/*
 * Binds the dialog_live_blocked layout to four views, an ok label, a sticker image, a timer label
 * and a url text view, under a root LinearLayout. inflate creates the layout and passes its root
 * to bind. bind returns a binding only when all four ids are present, and otherwise throws with
 * the first missing one. It needs the same ok, sticker and url ids as DialogLiveUnblockedBinding,
 * plus timer.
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

public final class DialogLiveBlockedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalizedTextView ok;

  @NonNull
  public final ImageView sticker;

  @NonNull
  public final LocalizedTextView timer;

  @NonNull
  public final TextView url;

  /**
   * Private, so a binding is made only in bind, with every view checked against null.
   */
  private DialogLiveBlockedBinding(@NonNull LinearLayout rootView, @NonNull LocalizedTextView ok,
      @NonNull ImageView sticker, @NonNull LocalizedTextView timer, @NonNull TextView url) {
    this.rootView = rootView;
    this.ok = ok;
    this.sticker = sticker;
    this.timer = timer;
    this.url = url;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveBlockedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent feeds layout params to the inflater; attaching is done below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_live_blocked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveBlockedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in the order ok, sticker, timer, url, and the first null ends the block. A
    // layout that has ok, sticker and url but no timer fails here with timer named, though
    // DialogLiveUnblockedBinding would bind it.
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

      id = R.id.timer;
      LocalizedTextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.url;
      TextView url = ViewBindings.findChildViewById(rootView, id);
      if (url == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogLiveBlockedBinding((LinearLayout) rootView, ok, sticker, timer, url);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
