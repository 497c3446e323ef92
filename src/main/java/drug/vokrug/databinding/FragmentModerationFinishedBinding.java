/*
 * Binds the fragment_moderation_finished layout, a LinearLayout root holding a LocalizedTextView
 * finishReason and an ImageView imgSticker, into one object with typed fields. Both inflate
 * overloads inflate without attaching, add the root to the parent only if asked, and then hand it
 * to bind. bind resolves every child view or fails.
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
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class FragmentModerationFinishedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalizedTextView finishReason;

  @NonNull
  public final ImageView imgSticker;

  private FragmentModerationFinishedBinding(@NonNull LinearLayout rootView,
      @NonNull LocalizedTextView finishReason, @NonNull ImageView imgSticker) {
    this.rootView = rootView;
    this.finishReason = finishReason;
    this.imgSticker = imgSticker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModerationFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModerationFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the returned view so bind can
    // cast it. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_moderation_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModerationFinishedBinding bind(@NonNull View rootView) {
    // Reports the first required view that is missing.
    int id;
    // id always holds the lookup being tried, so a break leaves it naming the missing view. For
    // example, if finish_reason is found but img_sticker is not, the message names img_sticker.
    missingId: {
      id = R.id.finish_reason;
      LocalizedTextView finishReason = ViewBindings.findChildViewById(rootView, id);
      if (finishReason == null) {
        break missingId;
      }

      id = R.id.img_sticker;
      ImageView imgSticker = ViewBindings.findChildViewById(rootView, id);
      if (imgSticker == null) {
        break missingId;
      }

      return new FragmentModerationFinishedBinding((LinearLayout) rootView, finishReason, imgSticker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
