package drug.vokrug.emoticon.domain;

import ad.c_2;

import gf.ButtonClickListener;

public final class KeyboardOverlayPurchaseActionsProvider_Factory implements c_2 {
  @Override
  public KeyboardOverlayPurchaseActionsProvider get() {
    return newInstance();
  }

  public static KeyboardOverlayPurchaseActionsProvider_Factory create() {
    return ButtonClickListener.INSTANCE;
  }

  /**
   * There are no dependencies, so every call just constructs a fresh
   * KeyboardOverlayPurchaseActionsProvider.
   */
  public static KeyboardOverlayPurchaseActionsProvider newInstance() {
    return new KeyboardOverlayPurchaseActionsProvider();
  }
}
