/*
 * Binds keyboard_overlay_chat_sticker, a LinearLayout root holding a ViewPager, a
 * HorizontalScrollView and a LinearLayout tab container, into a typed holder. inflate creates the
 * view tree and passes its root to bind. bind resolves pager, scroller and tabs_container in that
 * order and builds the holder only when all three are present; otherwise it throws with the first
 * missing id.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import drug.vokrug.uikit.R;

public final class KeyboardOverlayChatStickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final HorizontalScrollView scroller;

  @NonNull
  public final LinearLayout tabsContainer;

  private KeyboardOverlayChatStickerBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager pager, @NonNull HorizontalScrollView scroller,
      @NonNull LinearLayout tabsContainer) {
    this.rootView = rootView;
    this.pager = pager;
    this.scroller = scroller;
    this.tabsContainer = tabsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardOverlayChatStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardOverlayChatStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root, which bind needs; the optional addView
    // then attaches it and requires parent to be non-null.
    View root = inflater.inflate(R.layout.keyboard_overlay_chat_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardOverlayChatStickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.scroller;
      HorizontalScrollView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      // tabs_container is looked up from the root, not from scroller, so it is found wherever it
      // sits below the root.
      id = R.id.tabs_container;
      LinearLayout tabsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabsContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new KeyboardOverlayChatStickerBinding((LinearLayout) rootView, pager, scroller,
          tabsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
