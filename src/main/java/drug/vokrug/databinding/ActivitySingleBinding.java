/*
 * Binds the activity_single layout to typed fields: both inflate overloads build the tree and pass
 * it to bind, which finds the two required FrameLayout children by id and stores them with the
 * root in final fields. bind can also wrap a tree the caller already inflated, and it throws
 * before construction if a child is missing, so no field is ever null.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class ActivitySingleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout saaContentFragment;

  @NonNull
  public final FrameLayout saaSharedFragment;

  private ActivitySingleBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout saaContentFragment, @NonNull FrameLayout saaSharedFragment) {
    this.rootView = rootView;
    this.saaContentFragment = saaContentFragment;
    this.saaSharedFragment = saaSharedFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the root itself for bind, while parent still
    // supplies the root's layout params; a true attachToParent needs a non-null parent, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null lookup breaks out with id still on the failed constant: if only saa_shared_fragment
    // is missing, the exception message ends in id/saa_shared_fragment.
    missingId: {
      id = R.id.saa_content_fragment;
      FrameLayout saaContentFragment = ViewBindings.findChildViewById(rootView, id);
      if (saaContentFragment == null) {
        break missingId;
      }

      id = R.id.saa_shared_fragment;
      FrameLayout saaSharedFragment = ViewBindings.findChildViewById(rootView, id);
      if (saaSharedFragment == null) {
        break missingId;
      }

      return new ActivitySingleBinding((FrameLayout) rootView, saaContentFragment,
          saaSharedFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
