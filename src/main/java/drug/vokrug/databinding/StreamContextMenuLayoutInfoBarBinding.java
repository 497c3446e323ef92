/*
 * Wraps an inflated stream_context_menu_layout_info_bar view tree, whose root is a LinearLayout,
 * and exposes its four StreamUserStatsBarView children as final fields. Both inflate overloads
 * build the tree and pass it to bind. bind resolves every child by id and throws if any is absent,
 * so a binding it returns holds non-null views. Callers that already hold an inflated view can
 * call bind directly.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.video.views.StreamUserStatsBarView;

public final class StreamContextMenuLayoutInfoBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StreamUserStatsBarView donated;

  @NonNull
  public final StreamUserStatsBarView friends;

  @NonNull
  public final StreamUserStatsBarView subscribers;

  @NonNull
  public final StreamUserStatsBarView subscriptions;

  /**
   * Private, so every instance comes from bind, after all four lookups have succeeded.
   */
  private StreamContextMenuLayoutInfoBarBinding(@NonNull LinearLayout rootView,
      @NonNull StreamUserStatsBarView donated, @NonNull StreamUserStatsBarView friends,
      @NonNull StreamUserStatsBarView subscribers, @NonNull StreamUserStatsBarView subscriptions) {
    this.rootView = rootView;
    this.donated = donated;
    this.friends = friends;
    this.subscribers = subscribers;
    this.subscriptions = subscriptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamContextMenuLayoutInfoBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamContextMenuLayoutInfoBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, but
    // attachToRoot stays false. With true, LayoutInflater returns parent instead of the new root,
    // and bind would search the wrong view.
    View root = inflater.inflate(R.layout.stream_context_menu_layout_info_bar, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamContextMenuLayoutInfoBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup records its id and breaks out of this block, so only the first missing
    // view in this order is reported. For example, if friends and subscribers are both absent, id
    // ends as R.id.friends.
    missingId: {
      StreamUserStatsBarView donated = ViewBindings.findChildViewById(rootView, R.id.donated);
      if (donated == null) {
        id = R.id.donated;
        break missingId;
      }

      StreamUserStatsBarView friends = ViewBindings.findChildViewById(rootView, R.id.friends);
      if (friends == null) {
        id = R.id.friends;
        break missingId;
      }

      StreamUserStatsBarView subscribers = ViewBindings.findChildViewById(rootView, R.id.subscribers);
      if (subscribers == null) {
        id = R.id.subscribers;
        break missingId;
      }

      StreamUserStatsBarView subscriptions = ViewBindings.findChildViewById(rootView, R.id.subscriptions);
      if (subscriptions == null) {
        id = R.id.subscriptions;
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new StreamContextMenuLayoutInfoBarBinding((LinearLayout) rootView, donated, friends,
          subscribers, subscriptions);
    }
    // Turns the numeric id into its full resource name (package:id/entry), so the error names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
