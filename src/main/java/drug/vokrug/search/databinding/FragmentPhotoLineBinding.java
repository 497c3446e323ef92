/*
 * Wraps the photo-line layout's views for typed access. inflate builds the view tree and hands it
 * to bind. bind looks up the add button, the progress loader and the recycler by id and stores
 * them in final fields. A binding exists only when all three views were found, so callers can use
 * the fields without null checks. getRoot returns the top ConstraintLayout that holds them.
 */
package drug.vokrug.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.search.R;
import drug.vokrug.uikit.widget.progressbar.MaterialProgressBar;

public final class FragmentPhotoLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAddTopPerson;

  @NonNull
  public final MaterialProgressBar loader;

  @NonNull
  public final RecyclerView recyclerTopPerson;

  private FragmentPhotoLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAddTopPerson, @NonNull MaterialProgressBar loader,
      @NonNull RecyclerView recyclerTopPerson) {
    this.rootView = rootView;
    this.buttonAddTopPerson = buttonAddTopPerson;
    this.loader = loader;
    this.recyclerTopPerson = recyclerTopPerson;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so parent only supplies layout parameters here.
    // Attaching is done by hand below, and a true attachToParent needs a non-null parent because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_photo_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoLineBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in field order and stop at the first missing view. For example, if the add
    // button exists but the loader does not, control breaks out with id still set to R.id.loader,
    // and the recycler is never searched.
    missingId: {
      id = R.id.button_add_top_person;
      Button buttonAddTopPerson = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddTopPerson == null) {
        break missingId;
      }

      id = R.id.loader;
      MaterialProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.recycler_top_person;
      RecyclerView recyclerTopPerson = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTopPerson == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new FragmentPhotoLineBinding((ConstraintLayout) rootView, buttonAddTopPerson, loader,
          recyclerTopPerson);
    }
    // Only reached through a break, so id holds the first view that was not found, and its
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
