/*
 * Binds the chat-creation header layout: a LinearLayout root containing a nested LinearLayout, an
 * ImageView and an AvatarsRowLayout, all required. Callers either inflate a fresh tree through one
 * of the inflate overloads or pass an existing root to bind. Both routes end in bind, which
 * resolves children in declaration order and fails fast on the first absent ID. The resulting
 * fields are final references to views inside that tree.
 */
package drug.vokrug.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.messaging.R;
import drug.vokrug.uikit.widget.shape.AvatarsRowLayout;

public final class ViewChatHeaderCreationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested layout found by ID below the root, so it is a different view from rootView.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView creatorPhoto;

  @NonNull
  public final AvatarsRowLayout photos;

  private ViewChatHeaderCreationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView creatorPhoto,
      @NonNull AvatarsRowLayout photos) {
    this.rootView = rootView;
    this.container = container;
    this.creatorPhoto = creatorPhoto;
    this.photos = photos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatHeaderCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatHeaderCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attachment happens only through the explicit addView
    // below.
    View root = inflater.inflate(R.layout.view_chat_header_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatHeaderCreationBinding bind(@NonNull View rootView) {
    // If container resolves but creator_photo does not, the exception names creator_photo and
    // photos is never looked up.
    LinearLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
    if (container == null) {
      String missingId = rootView.getResources().getResourceName(R.id.container);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ImageView creatorPhoto = ViewBindings.findChildViewById(rootView, R.id.creator_photo);
    if (creatorPhoto == null) {
      String missingId = rootView.getResources().getResourceName(R.id.creator_photo);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    AvatarsRowLayout photos = ViewBindings.findChildViewById(rootView, R.id.photos);
    if (photos == null) {
      String missingId = rootView.getResources().getResourceName(R.id.photos);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ViewChatHeaderCreationBinding((LinearLayout) rootView, container, creatorPhoto,
        photos);
  }
}
