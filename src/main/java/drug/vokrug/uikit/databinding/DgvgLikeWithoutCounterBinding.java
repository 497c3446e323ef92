/*
 * Binds the dgvg_like_without_counter layout, which supplies an AppCompatImageView with id icon,
 * to a parent view that serves as the root. inflate adds the layout into parent and binds parent.
 * bind throws NullPointerException naming icon when it is absent.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

public final class DgvgLikeWithoutCounterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView icon;

  private DgvgLikeWithoutCounterBinding(@NonNull View rootView,
      @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DgvgLikeWithoutCounterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with the parameter name, since the annotation alone does not stop a null
    // argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.dgvg_like_without_counter, parent);
    return bind(parent);
  }

  @NonNull
  public static DgvgLikeWithoutCounterBinding bind(@NonNull View rootView) {
    // With only one required view, a plain if/else takes the place of a labeled block shared by
    // several lookups.
    int id = R.id.icon;
    AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
    if (icon != null) {
      return new DgvgLikeWithoutCounterBinding(rootView, icon);
    }
    else {
      throw new NullPointerException("Missing required view with ID: "
          + (rootView.getResources().getResourceName(id)));
    }
  }
}
