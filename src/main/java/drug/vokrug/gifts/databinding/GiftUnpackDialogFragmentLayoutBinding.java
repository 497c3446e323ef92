/*
 * Binds the gift_unpack_dialog_fragment_layout layout, a FrameLayout root with a cover image,
 * content and buttons_wrap layouts, a gift image, text and a localized positive button, to typed
 * fields. inflate builds the tree and passes it to bind, which finds six children by id in order
 * and stops at the first missing one. The root is exposed twice, as rootView for getRoot and as
 * the public field root.
 */
package drug.vokrug.gifts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.gifts.R;
import drug.vokrug.uikit.l10n.LocalizedButton;

public final class GiftUnpackDialogFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout buttonsWrap;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final LocalizedButton positive;

  @NonNull
  public final ImageView presentInfoImage;

  @NonNull
  public final TextView presentInfoText;

  /**
   * Refers to the same FrameLayout as rootView.
   */
  @NonNull
  public final FrameLayout root;

  private GiftUnpackDialogFragmentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout buttonsWrap, @NonNull LinearLayout content, @NonNull ImageView cover,
      @NonNull LocalizedButton positive, @NonNull ImageView presentInfoImage,
      @NonNull TextView presentInfoText, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.buttonsWrap = buttonsWrap;
    this.content = content;
    this.cover = cover;
    this.positive = positive;
    this.presentInfoImage = presentInfoImage;
    this.presentInfoText = presentInfoText;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftUnpackDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftUnpackDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent used for layout params; attachToParent true adds it here and
    // so needs a non-null parent.
    View root = inflater.inflate(R.layout.gift_unpack_dialog_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftUnpackDialogFragmentLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // id is set before each search, so when a break exits the block id holds the first child not
    // found; with content missing, id stays R.id.content and later children are never searched.
    missingId: {
      id = R.id.buttons_wrap;
      LinearLayout buttonsWrap = ViewBindings.findChildViewById(rootView, id);
      if (buttonsWrap == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.positive;
      LocalizedButton positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.present_info_image;
      ImageView presentInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (presentInfoImage == null) {
        break missingId;
      }

      id = R.id.present_info_text;
      TextView presentInfoText = ViewBindings.findChildViewById(rootView, id);
      if (presentInfoText == null) {
        break missingId;
      }

      // The root field is the root view itself, so no lookup or null check applies to it.
      FrameLayout root = (FrameLayout) rootView;

      // Only reached with all six children found; a root that is not a FrameLayout fails the cast.
      return new GiftUnpackDialogFragmentLayoutBinding((FrameLayout) rootView, buttonsWrap, content,
          cover, positive, presentInfoImage, presentInfoText, root);
    }
    // The failing id becomes a resource name so the NullPointerException message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
