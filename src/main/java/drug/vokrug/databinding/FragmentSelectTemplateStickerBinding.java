/*
 * Inflates or wraps the template-sticker layout and exposes its divider, list, Lottie loader and
 * shadow through final fields, next to the FrameLayout root. Both inflate overloads lead into
 * bind. bind looks the views up in the fixed order divider, list, loader, shadow and throws on the
 * first one missing, so a returned holder has every field set.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import drug.vokrug.R;

public final class FragmentSelectTemplateStickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final AppCompatImageView shadow;

  private FragmentSelectTemplateStickerBinding(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull RecyclerView list, @NonNull LottieAnimationView loader,
      @NonNull AppCompatImageView shadow) {
    this.rootView = rootView;
    this.divider = divider;
    this.list = list;
    this.loader = loader;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectTemplateStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectTemplateStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. When attaching is asked for, it is a separate addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_template_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectTemplateStickerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Leaving this block by break means a lookup failed. Falling through to the return is the only
    // way out on success.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loader;
      LottieAnimationView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.shadow;
      AppCompatImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout. A different root type ends in
      // ClassCastException rather than the missing-view error.
      return new FragmentSelectTemplateStickerBinding((FrameLayout) rootView, divider, list, loader,
          shadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With list missing, id still holds R.id.list when the block breaks, so the message names list
    // even if loader and shadow are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
