/*
 * Binds the dialog_fragment_choice layout, whose ConstraintLayout root holds a caption image, a
 * CardView, a FrameLayout container, a primary and a secondary MaterialButton, and a title
 * TextView. Callers either inflate the layout here or pass an existing root to bind. Both paths
 * resolve the six children in a fixed order and either return a binding with all of them set or
 * throw. The container field is a FrameLayout that callers can fill with one of the content
 * layouts, such as the text-content bindings, though that use lies outside this class.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import drug.vokrug.uikit.R;

public final class DialogFragmentChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView captionImage;

  @NonNull
  public final CardView cardView;

  /**
   * A FrameLayout reached through the binding, so callers can add views into it after binding.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final TextView title;

  private DialogFragmentChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView captionImage, @NonNull CardView cardView,
      @NonNull FrameLayout container, @NonNull MaterialButton primaryButton,
      @NonNull MaterialButton secondaryButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.captionImage = captionImage;
    this.cardView = cardView;
    this.container = container;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, which yields a detached root that the caller attaches
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size the root for that container without
    // adding it. Attaching happens only through addView below, so attachToParent true with a null
    // parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentChoiceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before running, and a null result breaks straight to the throw.
    // For example, if card_view and title were both absent, the error names card_view, because the
    // lookups stop at the first failure.
    missingId: {
      id = R.id.caption_image;
      // The lookup is generic, so the found view is cast to the declared type. A view of another
      // class with this id throws ClassCastException instead of the missing-view error.
      AppCompatImageView captionImage = ViewBindings.findChildViewById(rootView, id);
      if (captionImage == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.primary_button;
      // primary_button and secondary_button are looked up separately and stored in distinct
      // fields. Both are required, so a layout that drops either one cannot be bound.
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must have that type.
      return new DialogFragmentChoiceBinding((ConstraintLayout) rootView, captionImage, cardView,
          container, primaryButton, secondaryButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
