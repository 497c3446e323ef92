/*
 * Dagger factory for StickerHintsRepository, which needs no dependencies. create() hands out one
 * shared factory, while get() and newInstance() build a new repository on each call.
 */
package drug.vokrug.stickers.data;

import dagger.internal.Factory;

public final class StickerHintsRepository_Factory implements Factory<StickerHintsRepository> {
  @Override
  public StickerHintsRepository get() {
    return newInstance();
  }

  public static StickerHintsRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StickerHintsRepository newInstance() {
    return new StickerHintsRepository();
  }

  /**
   * Class loading creates INSTANCE the first time create() reads it.
   */
  private static final class InstanceHolder {
    private static final StickerHintsRepository_Factory INSTANCE = new StickerHintsRepository_Factory();
  }
}
