/*
 * Binds an outgoing audio chat item: a ConstraintLayout root with a selection checkbox and a
 * spacing view, without the avatar that the incoming item binds. Both inflate overloads end in
 * bind. bind requires the two ids in turn and throws a NullPointerException with the resource name
 * of the first one missing.
 */
package drug.vokrug.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.messaging.R;

public final class ViewChatAudioOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox selectionCheckbox;

  @NonNull
  public final View spacing;

  /**
   * Private, so instances come only from bind, after both views are found.
   */
  private ViewChatAudioOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox selectionCheckbox, @NonNull View spacing) {
    this.rootView = rootView;
    this.selectionCheckbox = selectionCheckbox;
    this.spacing = spacing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatAudioOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatAudioOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is a separate step.
    View root = inflater.inflate(R.layout.view_chat_audio_out, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or addView
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatAudioOutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.selection_checkbox;
      CheckBox selectionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectionCheckbox == null) {
        break missingId;
      }

      id = R.id.spacing;
      View spacing = ViewBindings.findChildViewById(rootView, id);
      if (spacing == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ViewChatAudioOutBinding((ConstraintLayout) rootView, selectionCheckbox, spacing);
    }
    // If both views are absent, selection_checkbox is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
