/*
 * Wraps an inflated bottomsheet_edit_text layout whose root is a LinearLayout, exposing its title
 * label and a MessagePanel as typed fields. Both inflate overloads hand the new view to bind. bind
 * resolves each child by id and either builds the binding or throws, naming the first missing
 * view. The constructor is private, so bind is the only way to create one.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.widget.keyboard.MessagePanel;

/**
 * Класс для работы с bottomsheet_edit_text.xml
 */
public final class BottomsheetEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final MessagePanel messagePanel;

  /**
   * This view is not looked up by id: bind casts the root view itself here, so this field is the
   * same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  private BottomsheetEditTextBinding(@NonNull LinearLayout rootView, @NonNull TextView labelTitle,
      @NonNull MessagePanel messagePanel, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.labelTitle = labelTitle;
    this.messagePanel = messagePanel;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params from parent without being
    // attached. Attachment, if asked for, is done by addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetEditTextBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.message_panel;
      // If label_title resolves but this lookup returns null, id still holds R.id.message_panel,
      // so the exception names message_panel in package:id/entry form.
      MessagePanel messagePanel = ViewBindings.findChildViewById(rootView, id);
      if (messagePanel == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;

      return new BottomsheetEditTextBinding((LinearLayout) rootView, labelTitle, messagePanel, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
