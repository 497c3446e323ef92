/*
 * Binds the fragment_casino_big_panel layout, a ConstraintLayout root holding a background
 * ConstraintLayout, a close image, an icon and two text views for a title and a body. Inflation
 * goes through bind. bind looks up the five children in order and either returns a binding with
 * every field set or throws, naming the first missing id.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

public final class FragmentCasinoBigPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bannerBackground;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView infoTitle;

  private FragmentCasinoBigPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bannerBackground, @NonNull AppCompatImageView btnClose,
      @NonNull AppCompatImageView icon, @NonNull TextView infoText, @NonNull TextView infoTitle) {
    this.rootView = rootView;
    this.bannerBackground = bannerBackground;
    this.btnClose = btnClose;
    this.icon = icon;
    this.infoText = infoText;
    this.infoTitle = infoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCasinoBigPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCasinoBigPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_casino_big_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCasinoBigPanelBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single failure exit. Each null check breaks out to the shared throw
    // below and skips the constructor, so a partially filled binding is never built.
    missingId: {
      id = R.id.banner_background;
      ConstraintLayout bannerBackground = ViewBindings.findChildViewById(rootView, id);
      if (bannerBackground == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The id name icon also appears in the banner carousel binding, bound there as an ImageView.
      // Here the view must be an AppCompatImageView, or bind fails with ClassCastException.
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.info_title;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      return new FragmentCasinoBigPanelBinding((ConstraintLayout) rootView, bannerBackground,
          btnClose, icon, infoText, infoTitle);
    }
    // Reached only through a break, so id holds the first child that was not found, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
