/*
 * Binds a list item layout with a LinearLayout root holding an ImageView, avatar, and a TextView,
 * nick. inflate loads the layout and passes the root to bind, which finds both views by ID and
 * builds the binding. If either is missing, bind throws a NullPointerException naming the first ID
 * that is missing.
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

public final class GeoSearchDrawerListUserItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nick;

  private GeoSearchDrawerListUserItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatar, @NonNull TextView nick) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nick = nick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeoSearchDrawerListUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeoSearchDrawerListUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to parent only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.geo_search_drawer_list_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeoSearchDrawerListUserItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched. If avatar is found but nick is not, it holds R.id.nick when
    // the exception message is built.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.nick;
      TextView nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new GeoSearchDrawerListUserItemBinding((LinearLayout) rootView, avatar, nick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
