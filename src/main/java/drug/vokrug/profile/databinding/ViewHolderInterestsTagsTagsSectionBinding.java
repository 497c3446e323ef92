/*
 * Wraps a layout whose root is itself the RecyclerView, so there are no child lookups. bind() only
 * checks the root for null and casts it. inflate() inflates the layout unattached, adds it to
 * parent if asked, and binds it.
 */
package drug.vokrug.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.profile.R;

/**
 * Binding of view_holder_interests_tags_tags_section, whose root is the RecyclerView of a
 * section's tag chips.
 */
public final class ViewHolderInterestsTagsTagsSectionBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private ViewHolderInterestsTagsTagsSectionBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderInterestsTagsTagsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderInterestsTagsTagsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the RecyclerView itself is returned. Parent only lends its layout
    // params.
    View root = inflater.inflate(R.layout.view_holder_interests_tags_tags_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderInterestsTagsTagsSectionBinding bind(@NonNull View rootView) {
    // With no child ids to report, a null root throws a NullPointerException that names only the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root must be a RecyclerView, or this cast throws ClassCastException.
    return new ViewHolderInterestsTagsTagsSectionBinding((RecyclerView) rootView);
  }
}
