/*
 * Holds typed references to a simple stream chat item's icon and text, plus a time label inside
 * its wrapper. bind resolves the four required views under the root in declared order and throws
 * with the name of the first one missing, so a returned binding never has an absent view. inflate
 * builds the layout and routes it through bind.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.widget.wrapcontenttextview.WrapWidthTextView;
import drug.vokrug.video.R;

public final class StreamChatSimpleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final WrapWidthTextView text;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout timeWrapper;

  private StreamChatSimpleItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull WrapWidthTextView text, @NonNull TextView time,
      @NonNull LinearLayout timeWrapper) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
    this.time = time;
    this.timeWrapper = timeWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamChatSimpleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamChatSimpleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.stream_chat_simple_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamChatSimpleItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, it names the missing view. For
    // example, a layout lacking time_wrapper passes the first three checks and reports
    // time_wrapper.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      WrapWidthTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.time;
      // time is looked up under the whole root, not inside timeWrapper, so its place in the
      // hierarchy does not matter to bind.
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_wrapper;
      LinearLayout timeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (timeWrapper == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the bound view is not a ConstraintLayout.
      return new StreamChatSimpleItemBinding((ConstraintLayout) rootView, icon, text, time,
          timeWrapper);
    }
    // Builds the exception text from the resource name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
