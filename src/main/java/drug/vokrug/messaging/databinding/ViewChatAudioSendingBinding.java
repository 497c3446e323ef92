/*
 * Wraps the inflated audio-sending chat row, a RelativeLayout, and exposes its required child
 * views as final fields so callers avoid repeated findViewById calls. Both inflate overloads
 * inflate the layout detached, optionally add it to a parent, then hand the root to bind. bind
 * looks up each child, throws on the first one missing, and only then calls the private
 * constructor. Every instance is therefore fully populated and unchanged after creation.
 */
package drug.vokrug.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.messaging.R;

public final class ViewChatAudioSendingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind casts the root rather than searching for it.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final CheckBox selectionCheckbox;

  @NonNull
  public final View spacing;

  private ViewChatAudioSendingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout parentLayout, @NonNull CheckBox selectionCheckbox,
      @NonNull View spacing) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.selectionCheckbox = selectionCheckbox;
    this.spacing = spacing;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatAudioSendingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatAudioSendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chat_audio_sending, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatAudioSendingBinding bind(@NonNull View rootView) {
    RelativeLayout parentLayout = (RelativeLayout) rootView;
    // Lookups run in field order, so if selection_checkbox is missing, spacing is never searched
    // and the message carries the full resource name of selection_checkbox.
    CheckBox selectionCheckbox = ViewBindings.findChildViewById(rootView, R.id.selection_checkbox);
    if (selectionCheckbox == null) {
      String missingId = rootView.getResources().getResourceName(R.id.selection_checkbox);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    View spacing = ViewBindings.findChildViewById(rootView, R.id.spacing);
    if (spacing == null) {
      String missingId = rootView.getResources().getResourceName(R.id.spacing);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ViewChatAudioSendingBinding((RelativeLayout) rootView, parentLayout,
        selectionCheckbox, spacing);
  }
}
