/*
 * Wraps the megachat reply layout, a LinearLayout that holds a colour view, an action image, a
 * nick text and a reply text. inflate creates the layout from R.layout.view_megachat_reply and
 * passes the root to bind. bind resolves each child by ID and builds the binding. bind stops at
 * the first child it cannot find and throws a NullPointerException that names that ID.
 */
package drug.vokrug.messaging.databinding;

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

import drug.vokrug.messaging.R;

/**
 * The reply field and getRoot both return the same root LinearLayout; the other four fields are
 * its children.
 */
public final class ViewMegachatReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout reply;

  @NonNull
  public final View replyColor;

  @NonNull
  public final ImageView replyCta;

  @NonNull
  public final TextView replyNick;

  @NonNull
  public final TextView replyText;

  private ViewMegachatReplyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout reply,
      @NonNull View replyColor, @NonNull ImageView replyCta, @NonNull TextView replyNick,
      @NonNull TextView replyText) {
    this.rootView = rootView;
    this.reply = reply;
    this.replyColor = replyColor;
    this.replyCta = replyCta;
    this.replyNick = replyNick;
    this.replyText = replyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMegachatReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMegachatReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_megachat_reply, parent, false);
    // Attaching needs a non-null parent; with the one-argument inflate, attachToParent is false
    // and parent is null, so this branch is skipped.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMegachatReplyBinding bind(@NonNull View rootView) {
    // The root is cast and used as reply before any child lookup, so a root that is not a
    // LinearLayout fails with a ClassCastException before any missing-ID check runs.
    LinearLayout reply = (LinearLayout) rootView;

    int id;
    // Children are checked in the order reply_color, reply_cta, reply_nick, reply_text; if both
    // reply_nick and reply_text are absent, only reply_nick is reported because the first failure
    // breaks out.
    missingId: {
      id = R.id.reply_color;
      View replyColor = ViewBindings.findChildViewById(rootView, id);
      if (replyColor == null) {
        break missingId;
      }

      id = R.id.reply_cta;
      ImageView replyCta = ViewBindings.findChildViewById(rootView, id);
      if (replyCta == null) {
        break missingId;
      }

      id = R.id.reply_nick;
      TextView replyNick = ViewBindings.findChildViewById(rootView, id);
      if (replyNick == null) {
        break missingId;
      }

      id = R.id.reply_text;
      TextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      return new ViewMegachatReplyBinding((LinearLayout) rootView, reply, replyColor, replyCta,
          replyNick, replyText);
    }
    // At this point id holds the first ID whose lookup returned null, and getResourceName gives
    // its readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
