/*
 * View binding for the activity_stories layout. inflate builds the view tree, and bind finds the
 * one required child, the container with id stories_fragment, beneath the root. The root is cast
 * to FrameLayout, so the layout's top element must be one. If the child is missing, bind throws a
 * NullPointerException naming the resource.
 */
package drug.vokrug.stories.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import drug.vokrug.stories.R;

/**
 * Binding for activity_stories: a frame holding the StoriesFragment container.
 */
public final class ActivityStoriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView storiesFragment;

  private ActivityStoriesBinding(@NonNull FrameLayout rootView, @NonNull FragmentContainerView storiesFragment) {
    this.rootView = rootView;
    this.storiesFragment = storiesFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the returned view the layout's own root, not the
    // parent. When attachToParent is true, parent must be non-null, because addView is then called
    // on it.
    View root = inflater.inflate(R.layout.activity_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoriesBinding bind(@NonNull View rootView) {
    // @formatter:off
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return while id still
    // holds the id that failed. The code after the block turns that id into a resource name for
    // the error message.
    missingId: {
      id = R.id.stories_fragment;
      FragmentContainerView storiesFragment = ViewBindings.findChildViewById(rootView, id);
      if (storiesFragment == null) {
        break missingId;
      }

      return new ActivityStoriesBinding((FrameLayout) rootView, storiesFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    // @formatter:on
  }
}
