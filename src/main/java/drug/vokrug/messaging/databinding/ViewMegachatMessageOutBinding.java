/*
 * Wraps the outgoing megachat message layout so its views can be reached as fields. inflate builds
 * the layout and hands the root to bind. bind looks up the bubble and spacing children and stores
 * them with the root in one binding whose fields are all final. bind either returns a fully filled
 * binding or throws a NullPointerException that names the first missing ID.
 */
package drug.vokrug.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.messaging.R;

/**
 * Holds a RelativeLayout root with its bubble and spacing children; instances come only from bind,
 * because the constructor is private.
 */
public final class ViewMegachatMessageOutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bubble;

  @NonNull
  public final View spacing;

  private ViewMegachatMessageOutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bubble, @NonNull View spacing) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.spacing = spacing;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMegachatMessageOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMegachatMessageOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false still lets the parent's layout params size the
    // root; attaching is then done by hand below, so bind sees the same unattached root in both
    // cases.
    View root = inflater.inflate(R.layout.view_megachat_message_out, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMegachatMessageOutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the ID that was not found,
    // and only a complete set of views reaches the return inside it.
    missingId: {
      id = R.id.bubble;
      LinearLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.spacing;
      View spacing = ViewBindings.findChildViewById(rootView, id);
      if (spacing == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws a
      // ClassCastException here.
      return new ViewMegachatMessageOutBinding((RelativeLayout) rootView, bubble, spacing);
    }
    // getResourceName turns the numeric ID into its resource name for the message; a missing
    // spacing view, for example, reports the name of R.id.spacing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
