/*
 * Binds list_item_header_load_more. The LinearLayout root itself serves as areaLoadMore, and bind
 * looks up only the btn_more TextView inside it.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class ListItemHeaderLoadMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout areaLoadMore;

  @NonNull
  public final TextView btnMore;

  private ListItemHeaderLoadMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout areaLoadMore, @NonNull TextView btnMore) {
    this.rootView = rootView;
    this.areaLoadMore = areaLoadMore;
    this.btnMore = btnMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHeaderLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHeaderLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_header_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHeaderLoadMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // areaLoadMore is the root, not a child, so no lookup or null check applies to it. A root
      // that is not a LinearLayout throws ClassCastException here, before btn_more is searched.
      LinearLayout areaLoadMore = (LinearLayout) rootView;

      id = R.id.btn_more;
      // findChildViewById searches below the root, so the button must be a descendant. When it is
      // absent, the break leaves id as R.id.btn_more.
      TextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      // rootView and areaLoadMore are the same object.
      return new ListItemHeaderLoadMoreBinding((LinearLayout) rootView, areaLoadMore, btnMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
