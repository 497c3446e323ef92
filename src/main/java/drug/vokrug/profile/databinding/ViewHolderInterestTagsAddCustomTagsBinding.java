/*
 * Gives typed access to the button and title of one add-custom-tags row. inflate() inflates the
 * layout and hands its root to bind(). bind() finds button and then title by id, and either
 * returns the binding or throws a NullPointerException carrying the first missing id's resource
 * name.
 */
package drug.vokrug.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.profile.R;

/**
 * Binding of view_holder_interest_tags_add_custom_tags: a line of text and a button.
 */
public final class ViewHolderInterestTagsAddCustomTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView title;

  private ViewHolderInterestTagsAddCustomTagsBinding(@NonNull LinearLayout rootView,
      @NonNull Button button, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderInterestTagsAddCustomTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderInterestTagsAddCustomTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the layout's own root is returned. A given parent only supplies its
    // layout params.
    View root = inflater.inflate(R.layout.view_holder_interest_tags_add_custom_tags, parent, false);
    // When true, parent must be non-null because the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderInterestTagsAddCustomTagsBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the view that was not found. Reaching the return means both views
    // were found.
    missingId: {
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewHolderInterestTagsAddCustomTagsBinding((LinearLayout) rootView, button, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
