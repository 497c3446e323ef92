/*
 * Binds dialog_fragment_choice_text_content_with_subtitle, a LinearLayoutCompat root with
 * description and subtitle TextViews. The root is also exposed as layoutRoot, so getRoot() and
 * layoutRoot return the same object. bind resolves the two text children by id and casts the root,
 * then returns a binding or throws naming the missing id.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

public final class DialogFragmentChoiceTextContentWithSubtitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayoutCompat layoutRoot;

  @NonNull
  public final TextView subtitle;

  private DialogFragmentChoiceTextContentWithSubtitleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView description, @NonNull LinearLayoutCompat layoutRoot,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.description = description;
    this.layoutRoot = layoutRoot;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentChoiceTextContentWithSubtitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is not in any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentChoiceTextContentWithSubtitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below rather than to the inflater. That call needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_choice_text_content_with_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentChoiceTextContentWithSubtitleBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the throw below can name it. It is not changed for
    // layoutRoot, because that value is a cast of the root and cannot be null.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // layoutRoot is the root itself, not a child, so no lookup is needed. The cast throws
      // ClassCastException if the root is not a LinearLayoutCompat.
      LinearLayoutCompat layoutRoot = (LinearLayoutCompat) rootView;

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as layoutRoot.
      return new DialogFragmentChoiceTextContentWithSubtitleBinding((LinearLayoutCompat) rootView,
          description, layoutRoot, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
