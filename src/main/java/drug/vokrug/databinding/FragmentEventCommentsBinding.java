/*
 * Binds the fragment_event_comments layout to typed fields: a FrameLayout root containing a
 * RecyclerView content list, a LinearLayout named empty and a ProgressBar loader. Both inflate
 * overloads end in bind. bind looks up content_list, then empty, then loader, and throws on the
 * first one that is absent, so a returned binding holds all three views. The inflate path only
 * adds the root to parent when attachToParent is true.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class FragmentEventCommentsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ProgressBar loader;

  private FragmentEventCommentsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView contentList, @NonNull LinearLayout empty, @NonNull ProgressBar loader) {
    this.rootView = rootView;
    this.contentList = contentList;
    this.empty = empty;
    this.loader = loader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not applied and the view is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only so the root gets layout params fitting that container; the view is
    // attached solely by the addView call below.
    View root = inflater.inflate(R.layout.fragment_event_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventCommentsBinding bind(@NonNull View rootView) {
    int id;
    // If content_list is missing, the block is left before empty and loader are looked up at all,
    // so only the first missing id is ever reported.
    missingId: {
      id = R.id.content_list;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout, matching getRoot's return type.
      return new FragmentEventCommentsBinding((FrameLayout) rootView, contentList, empty, loader);
    }
    // The id left over from the failed step is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
