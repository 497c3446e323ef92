/*
 * Binds the dialog_auth_loader layout to its two named views, an image called loader and a
 * no-connection label, under a root FrameLayout. inflate creates the layout and passes the root to
 * bind. bind returns a binding only if both views are present, and throws otherwise, naming the
 * one not found.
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
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class DialogAuthLoaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView loader;

  @NonNull
  public final LocalizedTextView noConnectionLabel;

  /**
   * Private, so instances are built only in bind, after both views are found.
   */
  private DialogAuthLoaderBinding(@NonNull FrameLayout rootView, @NonNull ImageView loader,
      @NonNull LocalizedTextView noConnectionLabel) {
    this.rootView = rootView;
    this.loader = loader;
    this.noConnectionLabel = noConnectionLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false and handled below; parent is used only for
    // layout params here.
    View root = inflater.inflate(R.layout.dialog_auth_loader, parent, false);
    // A true flag with a null parent fails on this call, so a parent is required for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthLoaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // loader is checked before no_connection_label, so if both are missing, the message names
    // loader.
    missingId: {
      id = R.id.loader;
      ImageView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.no_connection_label;
      LocalizedTextView noConnectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionLabel == null) {
        break missingId;
      }

      // Requires a FrameLayout root; any other root type makes this cast throw.
      return new DialogAuthLoaderBinding((FrameLayout) rootView, loader, noConnectionLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
