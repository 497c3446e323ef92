/*
 * Binds the views of the profile screen, whose root is a LinearLayout, and exposes a fragment
 * container, a header view and the root itself. The inflate overloads inflate the layout and pass
 * it to bind. bind resolves the two required children by ID and throws an exception naming the
 * first one it cannot find. The root field and getRoot refer to the same LinearLayout.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class ActivityMyProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView myProfileDataFragment;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View splitHeader;

  private ActivityMyProfileBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView myProfileDataFragment, @NonNull LinearLayout root,
      @NonNull View splitHeader) {
    this.rootView = rootView;
    this.myProfileDataFragment = myProfileDataFragment;
    this.root = root;
    this.splitHeader = splitHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the view by hand when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // A break leaves this block with id set to the child that was not found.
    missingId: {
      id = R.id.my_profile_data_fragment;
      FragmentContainerView myProfileDataFragment = ViewBindings.findChildViewById(rootView, id);
      if (myProfileDataFragment == null) {
        break missingId;
      }

      // The root field is the bound view itself, so no lookup or ID check applies. A root of
      // another type fails this cast with a ClassCastException, but only after the fragment
      // container has been found.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.split_header;
      View splitHeader = ViewBindings.findChildViewById(rootView, id);
      if (splitHeader == null) {
        break missingId;
      }

      return new ActivityMyProfileBinding((LinearLayout) rootView, myProfileDataFragment, root,
              splitHeader);
    }
    // The numeric ID is turned into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
