/*
 * Wraps the geo_search_list_item row layout, whose root is a ListItemView, and exposes its
 * distance text, icon, main text and nick view as fields. inflate builds the row and hands it to
 * bind. bind looks up the four children by id in a fixed order and throws, naming the first one
 * missing. Only when all four are found is the binding built.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.UserInfoView;
import drug.vokrug.uikit.hacks.JellyBeanSpanFixTextView;
import drug.vokrug.uikit.widget.ListItemView;

public final class GeoSearchListItemBinding implements ViewBinding {
  /**
   * Root row view, obtained by casting the view passed to bind. A root of another type makes that
   * cast throw ClassCastException.
   */
  @NonNull
  private final ListItemView rootView;

  @NonNull
  public final AppCompatTextView distance;

  @NonNull
  public final AppCompatImageView listItemIcon;

  @NonNull
  public final JellyBeanSpanFixTextView listItemMainText;

  @NonNull
  public final UserInfoView listItemNickText;

  private GeoSearchListItemBinding(@NonNull ListItemView rootView,
      @NonNull AppCompatTextView distance, @NonNull AppCompatImageView listItemIcon,
      @NonNull JellyBeanSpanFixTextView listItemMainText,
      @NonNull UserInfoView listItemNickText) {
    this.rootView = rootView;
    this.distance = distance;
    this.listItemIcon = listItemIcon;
    this.listItemMainText = listItemMainText;
    this.listItemNickText = listItemNickText;
  }

  @Override
  @NonNull
  public ListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static GeoSearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeoSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the row without attaching it. Attaching happens only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.geo_search_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeoSearchListItemBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw below with id left at the failing id. For example, if
    // only list_item_nick_text is absent, the first three checks pass and the message names that
    // id.
    missingId: {
      id = R.id.distance;
      AppCompatTextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.list_item_icon;
      AppCompatImageView listItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (listItemIcon == null) {
        break missingId;
      }

      id = R.id.list_item_main_text;
      JellyBeanSpanFixTextView listItemMainText = ViewBindings.findChildViewById(rootView, id);
      if (listItemMainText == null) {
        break missingId;
      }

      id = R.id.list_item_nick_text;
      UserInfoView listItemNickText = ViewBindings.findChildViewById(rootView, id);
      if (listItemNickText == null) {
        break missingId;
      }

      return new GeoSearchListItemBinding((ListItemView) rootView, distance, listItemIcon,
          listItemMainText, listItemNickText);
    }
    // Converts the numeric id into its resource name so the exception message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
