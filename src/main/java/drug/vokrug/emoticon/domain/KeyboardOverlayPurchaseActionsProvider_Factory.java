package drug.vokrug.emoticon.domain;

import dagger.internal.Factory;

import gf.ButtonClickListener;

public final class KeyboardOverlayPurchaseActionsProvider_Factory implements Factory {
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
