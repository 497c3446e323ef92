/*
 * View binding for the fragment_stories layout. inflate builds the view tree, and bind looks up
 * ten required children by id beneath the root; the root itself also serves as swipeToDismiss. The
 * lookups run in a fixed order and stop at the first missing view, whose resource name goes into a
 * NullPointerException. Only when all ten are found is the binding built. Its fields are public
 * and final, so callers read views straight from the binding with no further lookups.
 */
package drug.vokrug.stories.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import drug.vokrug.stories.R;
import drug.vokrug.stories.presentation.storiesview.StoriesProgressView;
import drug.vokrug.uikit.swipetodismiss.SwipeToDismissLayout;

/**
 * Binding for fragment_stories: a swipe-to-dismiss root over the slide image, text, tap zones, progress bars, close and link buttons.
 */
public final class FragmentStoriesBinding implements ViewBinding {
  @NonNull
  private final SwipeToDismissLayout rootView;

  /**
   * The layout's root element is the swipe-to-dismiss layout itself, so this field needs no
   * lookup.
   */
  @NonNull
  public final SwipeToDismissLayout swipeToDismiss;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout controlsContainer;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final FrameLayout linkButton;

  @NonNull
  public final TextView linkButtonText;

  @NonNull
  public final View reverse;

  @NonNull
  public final View skip;

  @NonNull
  public final View storiesBackground;

  @NonNull
  public final ImageView storiesImage;

  @NonNull
  public final StoriesProgressView storiesProgressView;

  private FragmentStoriesBinding(@NonNull SwipeToDismissLayout rootView, @NonNull SwipeToDismissLayout swipeToDismiss, @NonNull ImageView closeButton, @NonNull LinearLayout controlsContainer, @NonNull TextView descriptionText, @NonNull FrameLayout linkButton, @NonNull TextView linkButtonText, @NonNull View reverse, @NonNull View skip, @NonNull View storiesBackground, @NonNull ImageView storiesImage, @NonNull StoriesProgressView storiesProgressView) {
    this.rootView = rootView;
    this.swipeToDismiss = swipeToDismiss;
    this.closeButton = closeButton;
    this.controlsContainer = controlsContainer;
    this.descriptionText = descriptionText;
    this.linkButton = linkButton;
    this.linkButtonText = linkButtonText;
    this.reverse = reverse;
    this.skip = skip;
    this.storiesBackground = storiesBackground;
    this.storiesImage = storiesImage;
    this.storiesProgressView = storiesProgressView;
  }

  @Override
  @NonNull
  public SwipeToDismissLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to build LayoutParams
    // from, so they take effect only once the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stories, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoriesBinding bind(@NonNull View rootView) {
    // @formatter:off
    int id;
    missingId: {
      // This cast is unchecked: a layout whose root is not a SwipeToDismissLayout fails here with
      // ClassCastException, not with the missing-view error below.
      SwipeToDismissLayout swipeToDismiss = (SwipeToDismissLayout) rootView;

      // id is set before each lookup so that, on failure, it names the view not found. For
      // example, if skip is absent, the break leaves id as R.id.skip and the message names that
      // resource.
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.controls_container;
      LinearLayout controlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlsContainer == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.link_button;
      FrameLayout linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      id = R.id.link_button_text;
      TextView linkButtonText = ViewBindings.findChildViewById(rootView, id);
      if (linkButtonText == null) {
        break missingId;
      }

      id = R.id.reverse;
      // Typed as plain View, so any widget carrying these ids is accepted. The typed lookups throw
      // ClassCastException instead when the widget class does not match.
      View reverse = ViewBindings.findChildViewById(rootView, id);
      if (reverse == null) {
        break missingId;
      }

      id = R.id.skip;
      View skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.stories_background;
      View storiesBackground = ViewBindings.findChildViewById(rootView, id);
      if (storiesBackground == null) {
        break missingId;
      }

      id = R.id.stories_image;
      ImageView storiesImage = ViewBindings.findChildViewById(rootView, id);
      if (storiesImage == null) {
        break missingId;
      }

      id = R.id.stories_progress_view;
      StoriesProgressView storiesProgressView = ViewBindings.findChildViewById(rootView, id);
      if (storiesProgressView == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. rootView is passed twice, as the binding
      // root and as swipeToDismiss, so both fields refer to the same view.
      return new FragmentStoriesBinding((SwipeToDismissLayout) rootView, swipeToDismiss, closeButton, controlsContainer, descriptionText, linkButton, linkButtonText, reverse, skip, storiesBackground, storiesImage, storiesProgressView);
    }
    // Reached only through a break; id holds the last id tried, so the message names exactly the
    // first view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    // @formatter:on
  }
}
