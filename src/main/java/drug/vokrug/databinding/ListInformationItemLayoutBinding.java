/*
 * Binds list_information_item_layout, whose root view is itself the only bound TextView, so no
 * child lookup is needed.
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

public final class ListInformationItemLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView listInfoItemText;

  private ListInformationItemLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView listInfoItemText) {
    this.rootView = rootView;
    this.listInfoItemText = listInfoItemText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListInformationItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListInformationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null; otherwise the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.list_information_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListInformationItemLayoutBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming rootView even though the parameter is
    // marked @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView and listInfoItemText end up as the same object. A root that is not a TextView fails
    // here with ClassCastException.
    TextView listInfoItemText = (TextView) rootView;

    return new ListInformationItemLayoutBinding((TextView) rootView, listInfoItemText);
  }
}
