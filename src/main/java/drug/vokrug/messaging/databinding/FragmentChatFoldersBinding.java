/*
 * Binds the chat folders layout, whose root is a NestedCoordinatorLayout, exposing a ViewPager, a
 * LinearLayout, a FloatingActionButton, image views, and a nested binding for tabs. Unlike the
 * other fields, chatsTabs is a binding rather than a view: bind finds the included view by id,
 * then passes it to TabLayoutFlexibleBinding.bind, so callers reach the tab widgets through that
 * object. inflate builds the tree and delegates to bind, and every lookup must succeed for an
 * instance to exist.
 */
package drug.vokrug.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import drug.vokrug.messaging.R;
import drug.vokrug.uikit.databinding.TabLayoutFlexibleBinding;
import drug.vokrug.uikit.widget.NestedCoordinatorLayout;

public final class FragmentChatFoldersBinding implements ViewBinding {
  @NonNull
  private final NestedCoordinatorLayout rootView;

  /**
   * A TabLayoutFlexibleBinding built from the view found under R.id.chats_tabs, not a View itself.
   */
  @NonNull
  public final TabLayoutFlexibleBinding chatsTabs;

  @NonNull
  public final AppCompatImageView divider;

  @NonNull
  public final FloatingActionButton floatingButton;

  @NonNull
  public final AppCompatImageView folderSettings;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final AppCompatImageView shadow;

  @NonNull
  public final AppCompatImageView tabsDivider;

  @NonNull
  public final LinearLayout tabsWrapper;

  private FragmentChatFoldersBinding(@NonNull NestedCoordinatorLayout rootView,
      @NonNull TabLayoutFlexibleBinding chatsTabs, @NonNull AppCompatImageView divider,
      @NonNull FloatingActionButton floatingButton, @NonNull AppCompatImageView folderSettings,
      @NonNull ViewPager pager, @NonNull AppCompatImageView shadow,
      @NonNull AppCompatImageView tabsDivider, @NonNull LinearLayout tabsWrapper) {
    this.rootView = rootView;
    this.chatsTabs = chatsTabs;
    this.divider = divider;
    this.floatingButton = floatingButton;
    this.folderSettings = folderSettings;
    this.pager = pager;
    this.shadow = shadow;
    this.tabsDivider = tabsDivider;
    this.tabsWrapper = tabsWrapper;
  }

  @Override
  @NonNull
  public NestedCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatFoldersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatFoldersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout root rather than parent. When attachToParent
    // is true the root is added explicitly, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_chat_folders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatFoldersBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup. It is set before each search, so a break leaves it naming the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.chats_tabs;
      // Typed only as View, because it is handed to another binding rather than stored.
      View chatsTabs = ViewBindings.findChildViewById(rootView, id);
      if (chatsTabs == null) {
        break missingId;
      }
      // Runs right after the null check and before the remaining lookups. Any exception from the
      // nested bind escapes at once, before later ids are checked, and is not turned into this
      // method's missing-id message.
      TabLayoutFlexibleBinding binding_chatsTabs = TabLayoutFlexibleBinding.bind(chatsTabs);

      id = R.id.divider;
      AppCompatImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.floating_button;
      FloatingActionButton floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = R.id.folder_settings;
      AppCompatImageView folderSettings = ViewBindings.findChildViewById(rootView, id);
      if (folderSettings == null) {
        break missingId;
      }

      id = R.id.pager;
      // Found as a plain ViewPager; adapter and listeners are left to the caller.
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.shadow;
      AppCompatImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tabs_divider;
      AppCompatImageView tabsDivider = ViewBindings.findChildViewById(rootView, id);
      if (tabsDivider == null) {
        break missingId;
      }

      id = R.id.tabs_wrapper;
      LinearLayout tabsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (tabsWrapper == null) {
        break missingId;
      }

      // All seven lookups and the nested bind succeeded. The cast requires the root to be a
      // NestedCoordinatorLayout, or it throws ClassCastException.
      return new FragmentChatFoldersBinding((NestedCoordinatorLayout) rootView,
          binding_chatsTabs, divider, floatingButton, folderSettings, pager, shadow, tabsDivider,
          tabsWrapper);
    }
    // Example: with chats_tabs and divider present but floating_button absent, id holds
    // R.id.floating_button here, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as NullPointerException whatever the cause, so callers see one
    // exception type for any missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
