/*
 * Binds the dgvg_like layout, a SquareImageView with id icon and a TextView with id text, into an
 * existing parent instead of creating a separate root. inflate adds the layout's views straight
 * into parent and binds parent itself, so getRoot returns that parent. bind throws
 * NullPointerException naming the first of icon and text that is missing.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.hacks.SquareImageView;

public final class DgvgLikeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SquareImageView icon;

  @NonNull
  public final TextView text;

  private DgvgLikeBinding(@NonNull View rootView, @NonNull SquareImageView icon,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DgvgLikeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so this check fails early with the parameter
    // name rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent and no attach flag, inflate attaches the inflated views to parent. bind then
    // finds icon and text below parent.
    inflater.inflate(R.layout.dgvg_like, parent);
    return bind(parent);
  }

  @NonNull
  public static DgvgLikeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.icon;
      SquareImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new DgvgLikeBinding(rootView, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
