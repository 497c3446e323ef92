package drug.vokrug.stickers.navigator;

import dagger.internal.Factory;

import holders.SingletonHolder;

public final class StickerNavigatorImpl_Factory implements Factory<StickerNavigatorImpl> {
  @Override
  public StickerNavigatorImpl get() {
    return newInstance();
  }

  public static StickerNavigatorImpl_Factory create() {
    // Returns the holder's shared instance instead of allocating a new one. The factory has no
    // fields, so one copy can serve every caller.
    return SingletonHolder.INSTANCE;
  }

  public static StickerNavigatorImpl newInstance() {
    return new StickerNavigatorImpl();
  }
}
