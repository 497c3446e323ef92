/*
 * Wraps the megachat text-and-time layout, whose root is a BubbleLayout holding two TextViews.
 * inflate creates the layout and passes its root to bind. bind finds the text child and then the
 * time child. bind either returns a complete binding or throws a NullPointerException that names
 * the ID it could not resolve.
 */
package drug.vokrug.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.messaging.R;
import drug.vokrug.messaging.chat.presentation.BubbleLayout;

public final class ViewMegachatTextTimeBinding implements ViewBinding {
  @NonNull
  private final BubbleLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView time;

  private ViewMegachatTextTimeBinding(@NonNull BubbleLayout rootView, @NonNull TextView text,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.text = text;
    this.time = time;
  }

  @Override
  @NonNull
  public BubbleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMegachatTextTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMegachatTextTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that bind always receives the layout root itself,
    // not the parent that addView would otherwise return.
    View root = inflater.inflate(R.layout.view_megachat_text_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMegachatTextTimeBinding bind(@NonNull View rootView) {
    int id;
    // Lookup stops at the first absent child: if text is missing, time is never looked up and the
    // error names R.id.text.
    missingId: {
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

      // The root must be a BubbleLayout; getRoot exposes it with that type so callers can use
      // BubbleLayout members without a cast.
      return new ViewMegachatTextTimeBinding((BubbleLayout) rootView, text, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
