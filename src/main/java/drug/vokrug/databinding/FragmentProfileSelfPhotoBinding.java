/*
 * Binds the root FrameLayout of the fragment_profile_self_photo layout and four of its children,
 * three ImageViews and a FrameLayout, to typed fields. inflate creates the view tree and passes
 * its root to bind. bind finds each child by id, throws a NullPointerException naming the first
 * one absent, and casts the root to FrameLayout.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class FragmentProfileSelfPhotoBinding implements ViewBinding {
  /**
   * bind casts the root to this type, so any view passed to bind must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView content;

  @NonNull
  public final ImageView loader;

  @NonNull
  public final FrameLayout loaderWrapper;

  private FragmentProfileSelfPhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView cancel,
      @NonNull ImageView content, @NonNull ImageView loader,
      @NonNull FrameLayout loaderWrapper) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.loader = loader;
    this.loaderWrapper = loaderWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileSelfPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSelfPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root for bind; parent only supplies
    // layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile_self_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSelfPhotoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // e.g. if loader is absent, cancel and content were found, id is left at R.id.loader, and
    // loader_wrapper is never looked up.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      ImageView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.loader;
      ImageView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.loader_wrapper;
      FrameLayout loaderWrapper = ViewBindings.findChildViewById(rootView, id);
      if (loaderWrapper == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view; a root that is not a FrameLayout
      // throws ClassCastException here.
      return new FragmentProfileSelfPhotoBinding((FrameLayout) rootView, cancel, content, loader,
          loaderWrapper);
    }
    // getResourceName turns the failed id into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
