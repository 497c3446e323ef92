/*
 * Binds the root FrameLayout of the fragment_profile_promo layout and four of its children, a
 * button, two localized text views and an image, to typed fields. inflate creates the view tree
 * and passes its root to bind. bind finds each child by id, throws a NullPointerException naming
 * the first one absent, and casts the root to FrameLayout before building the binding.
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

public final class FragmentProfilePromoBinding implements ViewBinding {
  /**
   * bind casts the root to this type, so any view passed to bind must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final LocalizedTextView mainText;

  @NonNull
  public final AppCompatImageView present;

  @NonNull
  public final LocalizedTextView subText;

  private FragmentProfilePromoBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton button, @NonNull LocalizedTextView mainText,
      @NonNull AppCompatImageView present, @NonNull LocalizedTextView subText) {
    this.rootView = rootView;
    this.button = button;
    this.mainText = mainText;
    this.present = present;
    this.subText = subText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfilePromoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfilePromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root rather than parent; parent
    // only supplies layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfilePromoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // e.g. when only sub_text is absent, the three earlier views are found and id is left at
    // R.id.sub_text for the message.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.main_text;
      LocalizedTextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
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

      // Reached only when all four lookups succeeded; a root that is not a FrameLayout fails here
      // with ClassCastException.
      return new FragmentProfilePromoBinding((FrameLayout) rootView, button, mainText, present,
          subText);
    }
    // getResourceName turns the failed id into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
