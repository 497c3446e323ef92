/*
 * Binds the view_chat_text_out layout, a RelativeLayout root with bubble, selection checkbox,
 * spacing, text and time children, to final fields; unlike the incoming text binding it has no
 * avatar. inflate creates the tree under an optional parent and delegates to bind, which resolves
 * the five children by id and constructs the binding only when each one is present.
 */
package drug.vokrug.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.messaging.R;
import drug.vokrug.messaging.chat.presentation.BubbleLayout;

public final class ViewChatTextOutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * Private so that instances come only from bind, after every argument has been checked for null.
   */
  private ViewChatTextOutBinding(@NonNull RelativeLayout rootView, @NonNull BubbleLayout bubble,
      @NonNull CheckBox selectionCheckbox, @NonNull View spacing, @NonNull TextView text,
      @NonNull TextView time) {
    this.rootView = rootView;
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
  public static ViewChatTextOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatTextOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // that parent without adding it; the manual addView that follows is the only attach step.
    View root = inflater.inflate(R.layout.view_chat_text_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatTextOutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The return at the end of this block is reached only if all five lookups succeed; any null
    // jumps straight to the error path below.
    missingId: {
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

      return new ViewChatTextOutBinding((RelativeLayout) rootView, bubble, selectionCheckbox,
          spacing, text, time);
    }
    // getResourceName yields the package:type/entry form of the id, so the exception message
    // carries a readable name ending in something like id/text rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
