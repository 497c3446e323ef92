/*
 * Binds the dialog_confirm_with_optional_action_ layout: a LinearLayout root holding a ScrollView
 * named content, a LocalizedCheckBox and a TextView. inflate builds the view tree and always
 * passes its root to bind. bind looks up the three children in a fixed order and either returns a
 * binding with all of them or throws naming the first one not found. The check box comes from the
 * library's l10n package, so the lookup's target type is that class rather than a plain CheckBox.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.l10n.LocalizedCheckBox;

public final class DialogConfirmWithOptionalActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final LocalizedCheckBox optionalActionCheckBox;

  @NonNull
  public final TextView text;

  private DialogConfirmWithOptionalActionBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView content, @NonNull LocalizedCheckBox optionalActionCheckBox,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.content = content;
    this.optionalActionCheckBox = optionalActionCheckBox;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmWithOptionalActionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is returned detached and without container-specific
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmWithOptionalActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater create suitable layout parameters, while false keeps it from
    // attaching. When attachToParent is true, the addView below attaches instead and fails with a
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_confirm_with_optional_action_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmWithOptionalActionBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so breaking out reports that view. With
    // several views absent, the message names the earliest in the order content,
    // optional_action_check_box, text.
    missingId: {
      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.optional_action_check_box;
      // The result is assigned to a LocalizedCheckBox. If the view with this id has another class,
      // this assignment throws ClassCastException rather than returning null.
      LocalizedCheckBox optionalActionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (optionalActionCheckBox == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogConfirmWithOptionalActionBinding((LinearLayout) rootView, content,
          optionalActionCheckBox, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
