/*
 * Binds the add-to-photo-line success layout's ConstraintLayout root and its five required child
 * views to typed fields. Inflating goes through bind, which finds the views by id one at a time in
 * a fixed order and builds the binding only when all five exist. The first missing view ends
 * binding with a NullPointerException carrying its resource name.
 */
package drug.vokrug.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.search.R;

public final class FragmentAddToPhotolineSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonPrev;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imgUserAvatar;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textHeader;

  /**
   * Only bind calls this, after every view has been found, so the NonNull fields hold real views.
   */
  private FragmentAddToPhotolineSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonPrev, @NonNull FrameLayout frameLayout,
      @NonNull ImageView imgUserAvatar, @NonNull TextView textDescription,
      @NonNull TextView textHeader) {
    this.rootView = rootView;
    this.buttonPrev = buttonPrev;
    this.frameLayout = frameLayout;
    this.imgUserAvatar = imgUserAvatar;
    this.textDescription = textDescription;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddToPhotolineSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the caller adds the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddToPhotolineSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then attaches by hand, so the view passed on is always the layout
    // root, which bind expects.
    View root = inflater.inflate(R.layout.fragment_add_to_photoline_success, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddToPhotolineSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // button_prev is checked first, so it is the name reported when several views are missing.
      id = R.id.button_prev;
      Button buttonPrev = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrev == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.img_user_avatar;
      ImageView imgUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgUserAvatar == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_header;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentAddToPhotolineSuccessBinding((ConstraintLayout) rootView, buttonPrev,
          frameLayout, imgUserAvatar, textDescription, textHeader);
    }
    // Only reached by breaking out of the block, with id still holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
