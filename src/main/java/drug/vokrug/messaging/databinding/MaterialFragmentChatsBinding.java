/*
 * Holds typed references to the chats screen: a FrameLayout root with an endless recycler list, a
 * view shown when the list is empty, and a Lottie loader. Either inflate overload builds the view
 * tree and passes it to bind. bind looks up each child by id and calls the private constructor
 * only after all three are found, so every instance has all its views set. A missing child ends
 * bind with a NullPointerException that names that id.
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

import com.airbnb.lottie.LottieAnimationView;

import drug.vokrug.messaging.R;
import drug.vokrug.uikit.recycler.EndlessRecyclerView;
import drug.vokrug.uikit.widget.buttons.VerticalIconTextButton;

public final class MaterialFragmentChatsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EndlessRecyclerView chatsList;

  @NonNull
  public final VerticalIconTextButton chatsListEmptyView;

  @NonNull
  public final LottieAnimationView loader;

  /**
   * Private, so bind is the only way to get an instance, and each view is null-checked before it
   * gets here.
   */
  private MaterialFragmentChatsBinding(@NonNull FrameLayout rootView,
      @NonNull EndlessRecyclerView chatsList, @NonNull VerticalIconTextButton chatsListEmptyView,
      @NonNull LottieAnimationView loader) {
    this.rootView = rootView;
    this.chatsList = chatsList;
    this.chatsListEmptyView = chatsListEmptyView;
    this.loader = loader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialFragmentChatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialFragmentChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching happens
    // separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.material_fragment_chats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialFragmentChatsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.chats_list;
      EndlessRecyclerView chatsList = ViewBindings.findChildViewById(rootView, id);
      if (chatsList == null) {
        break missingId;
      }

      id = R.id.chats_list_empty_view;
      VerticalIconTextButton chatsListEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (chatsListEmptyView == null) {
        break missingId;
      }

      id = R.id.loader;
      LottieAnimationView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new MaterialFragmentChatsBinding((FrameLayout) rootView, chatsList,
          chatsListEmptyView, loader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
