/*
 * Supplies a stream id as a Long by asking SendGiftBadgeViewModelModule to derive it from the
 * SendGiftBadgeFragment that fragmentProvider returns on each get() call.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.video.presentation.paid.SendGiftBadgeFragment;

public final class SendGiftBadgeViewModelModule_ProvideStreamIdFactory implements Factory<Long> {
  private final SendGiftBadgeViewModelModule module;

  private final Provider<SendGiftBadgeFragment> fragmentProvider;

  public SendGiftBadgeViewModelModule_ProvideStreamIdFactory(
      SendGiftBadgeViewModelModule module, Provider<SendGiftBadgeFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Long get() {
    // The static method returns a primitive long, which is boxed here. For example, a module
    // result of 42 comes back as Long 42, and the value can never be null.
    return provideStreamId(module, fragmentProvider.get());
  }

  public static SendGiftBadgeViewModelModule_ProvideStreamIdFactory create(
      SendGiftBadgeViewModelModule module, Provider<SendGiftBadgeFragment> fragmentProvider) {
    return new SendGiftBadgeViewModelModule_ProvideStreamIdFactory(module, fragmentProvider);
  }

  /**
   * Proxies {@link SendGiftBadgeViewModelModule#provideStreamId(SendGiftBadgeFragment)}.
   */
  public static long provideStreamId(
      SendGiftBadgeViewModelModule instance, SendGiftBadgeFragment fragment) {
    return instance.provideStreamId(fragment);
  }
}
