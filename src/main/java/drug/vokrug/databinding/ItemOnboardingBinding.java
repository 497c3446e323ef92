/*
 * Binds the item_onboarding layout, a LinearLayout root with a required avatar ImageView and a
 * message LocalizedColorButton. inflate builds the tree, attaches it to parent only when asked,
 * and hands the root to bind. bind resolves both children by id and throws if either is absent.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedColorButton;

public final class ItemOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * message is typed as the LocalizedColorButton subclass, so its own methods can be called
   * without a cast.
   */
  @NonNull
  public final LocalizedColorButton message;

  private ItemOnboardingBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull LocalizedColorButton message) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the layout's own root view even
    // when a parent is given.
    View root = inflater.inflate(R.layout.item_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // avatar is checked first, so when both views are missing the error names avatar.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.message;
      LocalizedColorButton message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast requires the root to be a LinearLayout.
      return new ItemOnboardingBinding((LinearLayout) rootView, avatar, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
