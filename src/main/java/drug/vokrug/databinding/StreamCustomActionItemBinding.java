/*
 * Binds the stream custom action item layout, whose root is a StreamActionItemView. The single
 * field customGift and getRoot return the same view, because bind assigns the cast root to both;
 * there are no child lookups. Both inflate overloads inflate without attaching, optionally add the
 * root to the parent, and then call bind.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;
import drug.vokrug.uikit.StreamActionItemView;

public final class StreamCustomActionItemBinding implements ViewBinding {
  @NonNull
  private final StreamActionItemView rootView;

  @NonNull
  public final StreamActionItemView customGift;

  private StreamCustomActionItemBinding(@NonNull StreamActionItemView rootView,
      @NonNull StreamActionItemView customGift) {
    this.rootView = rootView;
    this.customGift = customGift;
  }

  @Override
  @NonNull
  public StreamActionItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamCustomActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamCustomActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params while this method decides on attaching
    // itself.
    View root = inflater.inflate(R.layout.stream_custom_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamCustomActionItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is any other view type.
    StreamActionItemView customGift = (StreamActionItemView) rootView;

    return new StreamCustomActionItemBinding((StreamActionItemView) rootView, customGift);
  }
}
