/*
 * Binds a layout made of one TextView, which is both the root and the only exposed view. inflate
 * loads the layout and hands it to bind, which does no lookup and just casts the root.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class GeoRecordInfoListHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView mainText;

  private GeoRecordInfoListHeaderBinding(@NonNull TextView rootView, @NonNull TextView mainText) {
    this.rootView = rootView;
    this.mainText = mainText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GeoRecordInfoListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeoRecordInfoListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.geo_record_info_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeoRecordInfoListHeaderBinding bind(@NonNull View rootView) {
    // Needed because no child lookup follows that would reject a null root. Without it, a null
    // would pass through the cast and yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // mainText is the root itself, so getRoot and mainText return the same object.
    TextView mainText = (TextView) rootView;

    return new GeoRecordInfoListHeaderBinding((TextView) rootView, mainText);
  }
}
