/*
 * Dagger factory for KeyboardOverlayPurchaseActionsProvider, which has no dependencies. create
 * returns one shared factory, while get builds a new provider object on every call.
 */
package drug.vokrug.emoticon.domain;

import dagger.internal.Factory;

public final class KeyboardOverlayPurchaseActionsProvider_Factory implements Factory {
  @Override
  public KeyboardOverlayPurchaseActionsProvider get() {
    return newInstance();
  }

  public static KeyboardOverlayPurchaseActionsProvider_Factory create() {
    // The holder class is initialized by the JVM once, on first access, so the factory is created
    // lazily.
    return InstanceHolder.INSTANCE;
  }

  public static KeyboardOverlayPurchaseActionsProvider newInstance() {
    return new KeyboardOverlayPurchaseActionsProvider();
  }

  private static final class InstanceHolder {
    private static final KeyboardOverlayPurchaseActionsProvider_Factory INSTANCE = new KeyboardOverlayPurchaseActionsProvider_Factory();
  }
}
