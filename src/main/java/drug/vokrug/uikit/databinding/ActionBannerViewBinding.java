/*
 * Binds the four child views of the action_banner_view layout (an icon, a button and two text
 * views) to typed final fields under a ConstraintLayout root. Callers either use an inflate
 * overload, which inflates the layout and then calls bind, or pass an already inflated view
 * straight to bind. bind looks up each child by ID in a fixed order and throws on the first one
 * missing, so a returned instance has every field set.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import drug.vokrug.uikit.R;

public final class ActionBannerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerIcon;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final MaterialTextView titleText;

  private ActionBannerViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bannerIcon,
      @NonNull MaterialButton button, @NonNull MaterialTextView descriptionText,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.bannerIcon = bannerIcon;
    this.button = button;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBannerViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id naming the child that was not found. For example, if banner_icon is found but
    // button is not, the error reports button's resource name.
    missingId: {
      id = R.id.banner_icon;
      ImageView bannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannerIcon == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.description_text;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The layout's root is expected to be a ConstraintLayout; any other root type throws
      // ClassCastException at this cast.
      return new ActionBannerViewBinding((ConstraintLayout) rootView, bannerIcon, button,
          descriptionText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActionBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it while attachToRoot stays false.
    // Attaching is done by hand below, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.action_banner_view, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
