/*
 * Binds a small title layout: a ConstraintLayout root with an info TextView and a
 * LocalizedTextView description. Both inflate overloads lead into bind, which requires both ids.
 * It checks info_text before label_description and throws a NullPointerException with the resource
 * name of the first one it cannot find.
 */
package drug.vokrug.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.messaging.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class SupportChatTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final LocalizedTextView labelDescription;

  /**
   * Private, so bind is the only way to create an instance, and it does so only once both text
   * views are found.
   */
  private SupportChatTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView infoText,
      @NonNull LocalizedTextView labelDescription) {
    this.rootView = rootView;
    this.infoText = infoText;
    this.labelDescription = labelDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportChatTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportChatTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below when requested, and it then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.support_chat_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportChatTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.label_description;
      LocalizedTextView labelDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelDescription == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new SupportChatTitleBinding((ConstraintLayout) rootView, infoText, labelDescription);
    }
    // With both views missing, the message names info_text, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
