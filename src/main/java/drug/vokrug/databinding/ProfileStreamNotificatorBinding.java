/*
 * Binds a layout whose views are inflated directly into a caller-supplied parent: a localized
 * live-stream text view and its FrameLayout container. Unlike a standalone binding, the stored
 * root is that parent itself, kept as a plain View, so bind makes no cast.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class ProfileStreamNotificatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LocalizedTextView liveStream;

  @NonNull
  public final FrameLayout liveStreamNotificatorRoot;

  private ProfileStreamNotificatorBinding(@NonNull View rootView,
      @NonNull LocalizedTextView liveStream,
      @NonNull FrameLayout liveStreamNotificatorRoot) {
    this.rootView = rootView;
    this.liveStream = liveStream;
    this.liveStreamNotificatorRoot = liveStreamNotificatorRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileStreamNotificatorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check makes a null parent fail with a NullPointerException whose message is
    // "parent" before any inflation is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. That is why bind searches
    // parent rather than a separate returned root.
    inflater.inflate(R.layout.profile_stream_notificator, parent);
    return bind(parent);
  }

  @NonNull
  public static ProfileStreamNotificatorBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.live_stream;
      LocalizedTextView liveStream = ViewBindings.findChildViewById(rootView, id);
      if (liveStream == null) {
        break missingId;
      }

      id = R.id.live_stream_notificator_root;
      FrameLayout liveStreamNotificatorRoot = ViewBindings.findChildViewById(rootView, id);
      if (liveStreamNotificatorRoot == null) {
        break missingId;
      }

      // rootView is stored as given, so getRoot returns the caller's parent and not a view created
      // by this binding.
      return new ProfileStreamNotificatorBinding(rootView, liveStream, liveStreamNotificatorRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
