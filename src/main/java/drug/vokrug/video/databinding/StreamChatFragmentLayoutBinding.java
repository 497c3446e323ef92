/*
 * Binds a layout whose root is itself a WithoutBottomFadingEdgeRecyclerView, so there are no child
 * lookups and rootView and recycler refer to the same object. inflate creates the layout and
 * passes it to bind, which rejects null and casts the root.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.uikit.recycler.WithoutBottomFadingEdgeRecyclerView;
import drug.vokrug.video.R;

public final class StreamChatFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final WithoutBottomFadingEdgeRecyclerView rootView;

  @NonNull
  public final WithoutBottomFadingEdgeRecyclerView recycler;

  private StreamChatFragmentLayoutBinding(
      @NonNull WithoutBottomFadingEdgeRecyclerView rootView,
      @NonNull WithoutBottomFadingEdgeRecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public WithoutBottomFadingEdgeRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamChatFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamChatFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stream_chat_fragment_layout, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamChatFragmentLayoutBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so a null root is rejected here with the parameter name as
    // the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id is checked. A root of any other type makes this cast throw ClassCastException.
    WithoutBottomFadingEdgeRecyclerView recycler = (WithoutBottomFadingEdgeRecyclerView) rootView;

    return new StreamChatFragmentLayoutBinding((WithoutBottomFadingEdgeRecyclerView) rootView,
        recycler);
  }
}
