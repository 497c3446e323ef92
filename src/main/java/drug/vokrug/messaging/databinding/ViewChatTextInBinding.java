/*
 * Holds typed references to the views of the view_chat_text_in layout: a RelativeLayout root with
 * avatar, bubble, selection checkbox, spacing, text and time children. Both inflate overloads
 * build the view tree and pass its root to bind. A caller that already has an inflated root can
 * call bind directly. bind looks up every child by id and either returns a binding with all six
 * fields set or throws a NullPointerException naming the first missing id, so code holding an
 * instance never needs null checks on these fields.
 */
package drug.vokrug.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.messaging.R;
import drug.vokrug.messaging.chat.presentation.BubbleLayout;

public final class ViewChatTextInBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to RelativeLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final BubbleLayout bubble;

  @NonNull
  public final CheckBox selectionCheckbox;

  @NonNull
  public final View spacing;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView time;

  private ViewChatTextInBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatar,
      @NonNull BubbleLayout bubble, @NonNull CheckBox selectionCheckbox, @NonNull View spacing,
      @NonNull TextView text, @NonNull TextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bubble = bubble;
    this.selectionCheckbox = selectionCheckbox;
    this.spacing = spacing;
    this.text = text;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatTextInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatTextInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only uses parent to build the root's layout params;
    // attaching happens below instead, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_chat_text_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatTextInBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A failed lookup breaks out of this block to the throw; lookups run in field order, so with
    // both bubble and time absent the message names bubble.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bubble;
      BubbleLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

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

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ViewChatTextInBinding((RelativeLayout) rootView, avatar, bubble, selectionCheckbox,
          spacing, text, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
