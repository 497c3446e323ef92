/*
 * Binds bs_moderators_info_content, a ConstraintLayout with an ok button, a text view and a title
 * view; it is also the type of the content field in BsModeratorsInfoBinding. inflate creates the
 * view tree and passes it to bind. bind finds okButton, text and title in that order and
 * constructs the instance only when all three exist. Otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.widget.buttons.HorizontalIconTextButton;

public final class BsModeratorsInfoContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalIconTextButton okButton;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private BsModeratorsInfoContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalIconTextButton okButton, @NonNull TextView text,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsModeratorsInfoContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsModeratorsInfoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its own root. Attaching, when
    // requested, happens through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.bs_moderators_info_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsModeratorsInfoContentBinding bind(@NonNull View rootView) {
    // id holds the ID of the first missing view for the error message.
    int id;
    // id is reassigned before each lookup so that after a break it names the view that failed. For
    // example, it is R.id.title when okButton and text were found.
    missingId: {
      id = R.id.ok_button;
      HorizontalIconTextButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BsModeratorsInfoContentBinding((ConstraintLayout) rootView, okButton, text, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
