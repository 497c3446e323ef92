/*
 * Dagger factory that creates a StickerHints with its no-argument constructor and fills its
 * injected members through the given MembersInjector before returning it, so every get() call
 * yields a new, fully injected instance.
 */
package drug.vokrug.utils.sticker;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class StickerHints_Factory implements Factory<StickerHints> {
  private final MembersInjector<StickerHints> stickerHintsMembersInjector;

  public StickerHints_Factory(MembersInjector<StickerHints> stickerHintsMembersInjector) {
    this.stickerHintsMembersInjector = stickerHintsMembersInjector;
  }

  @Override
  public StickerHints get() {
    StickerHints instance = new StickerHints();
    stickerHintsMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<StickerHints> create(MembersInjector<StickerHints> stickerHintsMembersInjector) {
    return new StickerHints_Factory(stickerHintsMembersInjector);
  }
}
