/*
 * Dagger factory for StickerNavigatorImpl, which takes no dependencies. get() builds a new
 * navigator on each call, while create() returns one shared factory held by a holder class that is
 * initialised on first use.
 */
package drug.vokrug.stickers.navigator;

import dagger.internal.Factory;

public final class StickerNavigatorImpl_Factory implements Factory<StickerNavigatorImpl> {
  @Override
  public StickerNavigatorImpl get() {
    return newInstance();
  }

  public static StickerNavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StickerNavigatorImpl newInstance() {
    return new StickerNavigatorImpl();
  }

  private static final class InstanceHolder {
    private static final StickerNavigatorImpl_Factory INSTANCE = new StickerNavigatorImpl_Factory();
  }
}
