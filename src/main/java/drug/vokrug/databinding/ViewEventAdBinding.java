/*
 * Binds an ad layout with a LinearLayout root and four required children: a localized marker
 * label, a banner image, a caption and a button. inflate builds the view tree and hands it to
 * bind. bind looks up each child by id in a fixed order and either returns a binding holding all
 * of them or throws. The fields are final and set once, so a binding always points at the tree it
 * was bound from.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class ViewEventAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalizedTextView adMarker;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final TextView caption;

  @NonNull
  public final Button cta;

  private ViewEventAdBinding(@NonNull LinearLayout rootView, @NonNull LocalizedTextView adMarker,
      @NonNull ImageView banner, @NonNull TextView caption, @NonNull Button cta) {
    this.rootView = rootView;
    this.adMarker = adMarker;
    this.banner = banner;
    this.caption = caption;
    this.cta = cta;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated view itself. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_event_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventAdBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A null lookup breaks past the return and leaves id set to that child's id. For example, if
    // the marker is found but the banner is not, id stays R.id.banner and the message ends with
    // id/banner.
    missingId: {
      id = R.id.ad_marker;
      LocalizedTextView adMarker = (LocalizedTextView) ViewBindings.findChildViewById(rootView, id);
      if (adMarker == null) {
        break missingId;
      }

      id = R.id.banner;
      ImageView banner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.cta;
      Button cta = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found. A root of another type
      // fails here with a ClassCastException.
      return new ViewEventAdBinding((LinearLayout) rootView, adMarker, banner, caption, cta);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
