/*
 * Holds typed references to the bs_long_users_empty layout: a LinearLayout root with an
 * AppCompatImageView sticker and an AppCompatTextView text. Callers either inflate, which builds
 * the view and passes it to bind, or call bind on an existing view. bind resolves both children
 * before it constructs the object, so a returned instance always has all three references
 * non-null.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class BsLongUsersEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView sticker;

  @NonNull
  public final AppCompatTextView text;

  private BsLongUsersEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView sticker, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.sticker = sticker;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsLongUsersEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsLongUsersEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bs_long_users_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsLongUsersEmptyBinding bind(@NonNull View rootView) {
    // id holds the ID of the first missing view for the error message.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id still
    // naming the view that was missing. For example, if sticker is found but text is not, id is
    // R.id.text and the message gives that ID's resource name.
    missingId: {
      id = R.id.sticker;
      AppCompatImageView sticker = ViewBindings.findChildViewById(rootView, id);
      if (sticker == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new BsLongUsersEmptyBinding((LinearLayout) rootView, sticker, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
