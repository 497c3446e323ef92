/*
 * View binding for the sticker_hint layout, whose root is itself a StickerHintsView. The inflate
 * overloads inflate the layout and delegate to bind. bind looks up three children by id: a hide
 * button, a panel of hide buttons and a settings button. It fails with the missing view's resource
 * name if any lookup returns null.
 */
package drug.vokrug.stickers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.stickers.R;
import drug.vokrug.stickers.presentation.StickerHintsView;

public final class StickerHintBinding implements ViewBinding {
  @NonNull
  private final StickerHintsView rootView;

  @NonNull
  public final ImageView hideButton;

  @NonNull
  public final RelativeLayout hideButtonsPanel;

  @NonNull
  public final ImageView settingsButton;

  @NonNull
  public final StickerHintsView stickerHints;

  private StickerHintBinding(@NonNull StickerHintsView rootView, @NonNull ImageView hideButton,
      @NonNull RelativeLayout hideButtonsPanel, @NonNull ImageView settingsButton,
      @NonNull StickerHintsView stickerHints) {
    this.rootView = rootView;
    this.hideButton = hideButton;
    this.hideButtonsPanel = hideButtonsPanel;
    this.settingsButton = settingsButton;
    this.stickerHints = stickerHints;
  }

  @Override
  @NonNull
  public StickerHintsView getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerHintBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and a later addView does it when asked. A true flag with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.sticker_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerHintBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the message after the block can name whichever child was
    // absent.
    missingId: {
      id = R.id.hide_button;
      ImageView hideButton = ViewBindings.findChildViewById(rootView, id);
      if (hideButton == null) {
        break missingId;
      }

      id = R.id.hide_buttons_panel;
      RelativeLayout hideButtonsPanel = ViewBindings.findChildViewById(rootView, id);
      if (hideButtonsPanel == null) {
        break missingId;
      }

      id = R.id.settings_button;
      ImageView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      // stickerHints is the root view itself, so it and getRoot() refer to one object. It needs no
      // id lookup.
      StickerHintsView stickerHints = (StickerHintsView) rootView;

      return new StickerHintBinding((StickerHintsView) rootView, hideButton, hideButtonsPanel,
          settingsButton, stickerHints);
    }
    // The resource name of the last id tried becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
