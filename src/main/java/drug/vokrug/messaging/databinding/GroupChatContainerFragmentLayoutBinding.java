/*
 * Binds a layout whose FrameLayout root contains two child FrameLayouts, chat_fragment and
 * chat_settings_fragment. It also exposes the root a second time as mainContent. The inflate
 * overloads inflate the layout and pass its root to bind. bind resolves the two children by id and
 * throws a NullPointerException naming the first id it cannot find.
 */
package drug.vokrug.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.messaging.R;

public final class GroupChatContainerFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout chatFragment;

  @NonNull
  public final FrameLayout chatSettingsFragment;

  /**
   * This is the same object as rootView, because bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  public final FrameLayout mainContent;

  private GroupChatContainerFragmentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout chatFragment, @NonNull FrameLayout chatSettingsFragment,
      @NonNull FrameLayout mainContent) {
    this.rootView = rootView;
    this.chatFragment = chatFragment;
    this.chatSettingsFragment = chatSettingsFragment;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupChatContainerFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupChatContainerFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.group_chat_container_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupChatContainerFragmentLayoutBinding bind(@NonNull View rootView) {
    // id always holds the resource currently being looked up. So when a lookup breaks out of the
    // labelled block, id still names the missing view for the message below.
    int id;
    missingId: {
      id = R.id.chat_fragment;
      FrameLayout chatFragment = ViewBindings.findChildViewById(rootView, id);
      if (chatFragment == null) {
        break missingId;
      }

      id = R.id.chat_settings_fragment;
      FrameLayout chatSettingsFragment = ViewBindings.findChildViewById(rootView, id);
      if (chatSettingsFragment == null) {
        break missingId;
      }

      // The root view itself is the main content container
      FrameLayout mainContent = (FrameLayout) rootView;

      // The cast requires the layout's top element to be a FrameLayout. Any other type fails here
      // with a ClassCastException instead of the missing-view error.
      return new GroupChatContainerFragmentLayoutBinding((FrameLayout) rootView, chatFragment,
          chatSettingsFragment, mainContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
