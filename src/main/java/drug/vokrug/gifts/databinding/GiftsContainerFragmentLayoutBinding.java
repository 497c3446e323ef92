/*
 * Binds the gifts container fragment layout: a FrameLayout root plus one child FrameLayout with id
 * content. inflate builds the view tree and hands the root to bind. bind looks up content and
 * throws a NullPointerException naming that id if it is missing. There is no separate lookup for
 * mainContent, because it refers to the root view itself.
 */
package drug.vokrug.gifts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.gifts.R;

public final class GiftsContainerFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FrameLayout mainContent;

  private GiftsContainerFragmentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout content, @NonNull FrameLayout mainContent) {
    this.rootView = rootView;
    this.content = content;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftsContainerFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftsContainerFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; addView attaches the root afterwards when asked,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.gifts_container_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftsContainerFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // mainContent is the root cast again rather than a found child, so mainContent and getRoot()
      // return the same FrameLayout object.
      FrameLayout mainContent = (FrameLayout) rootView;

      return new GiftsContainerFragmentLayoutBinding((FrameLayout) rootView, content, mainContent);
    }
    // Only content is looked up, so when this line runs id is always R.id.content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
