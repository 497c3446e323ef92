/*
 * Binds the root FrameLayout of the fragment_profile_promo_specific layout and four of its
 * children to typed fields. Its lookups use the ids button, present and sub_text, plus
 * changeButton. inflate creates the view tree and passes its root to bind. bind checks each id in
 * order, throws a NullPointerException naming the first view not found, and casts the root to
 * FrameLayout.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class FragmentProfilePromoSpecificBinding implements ViewBinding {
  /**
   * bind casts the root to this type, so any view passed to bind must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatImageView changeButton;

  @NonNull
  public final AppCompatImageView present;

  @NonNull
  public final LocalizedTextView subText;

  private FragmentProfilePromoSpecificBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton button, @NonNull AppCompatImageView changeButton,
      @NonNull AppCompatImageView present, @NonNull LocalizedTextView subText) {
    this.rootView = rootView;
    this.button = button;
    this.changeButton = changeButton;
    this.present = present;
    this.subText = subText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfilePromoSpecificBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfilePromoSpecificBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root for bind; parent only supplies
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile_promo_specific, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfilePromoSpecificBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it at the first failure; e.g. with
    // changeButton missing, button was found and present and sub_text are never looked up.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.changeButton;
      AppCompatImageView changeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeButton == null) {
        break missingId;
      }

      id = R.id.present;
      AppCompatImageView present = ViewBindings.findChildViewById(rootView, id);
      if (present == null) {
        break missingId;
      }

      id = R.id.sub_text;
      LocalizedTextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new FragmentProfilePromoSpecificBinding((FrameLayout) rootView, button, changeButton,
          present, subText);
    }
    // getResourceName gives the failed id's package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
