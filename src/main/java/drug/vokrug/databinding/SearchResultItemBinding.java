/*
 * Gives typed access to a search result row: an icon and a text inside a LinearLayout root.
 * inflate builds the view tree from the layout resource and passes the root to bind. bind finds
 * search_item_icon, then search_item_text, and returns an instance only when both exist; otherwise
 * it throws with the missing view's resource name.
 */
package drug.vokrug.databinding;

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

import drug.vokrug.R;

public final class SearchResultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView searchItemIcon;

  @NonNull
  public final TextView searchItemText;

  private SearchResultItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView searchItemIcon, @NonNull TextView searchItemText) {
    this.rootView = rootView;
    this.searchItemIcon = searchItemIcon;
    this.searchItemText = searchItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; with attachToParent true the root is added by addView, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.search_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // search_item_icon is looked up first, so if both views are absent the error names it.
    missingId: {
      id = R.id.search_item_icon;
      ImageView searchItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchItemIcon == null) {
        break missingId;
      }

      id = R.id.search_item_text;
      TextView searchItemText = ViewBindings.findChildViewById(rootView, id);
      if (searchItemText == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the layout's root element is one.
      return new SearchResultItemBinding((LinearLayout) rootView, searchItemIcon, searchItemText);
    }
    // Example: with search_item_text missing, id is R.id.search_item_text and the message ends in
    // package:id/search_item_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
