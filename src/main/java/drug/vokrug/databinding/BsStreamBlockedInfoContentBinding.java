/*
 * Binds the bs_stream_blocked_info_content layout, a ConstraintLayout root holding an OK button, a
 * progress bar, and text and title labels. This is the type nested inside
 * BsStreamBlockedInfoBinding as its content field. inflate always delegates to bind, which
 * resolves the four children in a fixed order and throws on the first one not found, so every
 * instance holds four non-null views.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class BsStreamBlockedInfoContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton okButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private BsStreamBlockedInfoContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton okButton, @NonNull ProgressBar progressBar, @NonNull TextView text,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.progressBar = progressBar;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsStreamBlockedInfoContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsStreamBlockedInfoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached because attaching through the inflater would return the parent instead
    // of this root. The parent is still passed so the root gets proper layout params.
    // attachToParent true with a null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.bs_stream_blocked_info_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsStreamBlockedInfoContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order ok_button, progress_bar, text, title. If both the button and the
      // title are absent, the error names ok_button, because the block is left at the first miss.
      id = R.id.ok_button;
      AppCompatButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A layout with a different root type throws
      // ClassCastException here even though all four children were found.
      return new BsStreamBlockedInfoContentBinding((ConstraintLayout) rootView, okButton,
          progressBar, text, title);
    }
    // Reading the id name needs the view's Resources, so the message carries a readable name
    // instead of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
