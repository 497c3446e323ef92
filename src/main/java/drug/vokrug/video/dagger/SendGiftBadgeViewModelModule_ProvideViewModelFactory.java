/*
 * Supplies ISendGiftBadgeViewModel by passing the SendGiftBadgeFragment and a
 * DaggerViewModelFactory for SendGiftBadgeViewModelImpl to
 * SendGiftBadgeViewModelModule.provideViewModel. Each get() fetches both inputs fresh from their
 * providers and routes them through the static provideViewModel, which adds a null check. This
 * class keeps no result between calls.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.video.presentation.paid.ISendGiftBadgeViewModel;
import drug.vokrug.video.presentation.paid.SendGiftBadgeFragment;
import drug.vokrug.video.presentation.paid.SendGiftBadgeViewModelImpl;

public final class SendGiftBadgeViewModelModule_ProvideViewModelFactory implements Factory<ISendGiftBadgeViewModel> {
  private final SendGiftBadgeViewModelModule module;

  private final Provider<SendGiftBadgeFragment> fragmentProvider;

  /**
   * The factory is typed to the implementation class SendGiftBadgeViewModelImpl, while the binding
   * handed out is the ISendGiftBadgeViewModel interface.
   */
  private final Provider<DaggerViewModelFactory<SendGiftBadgeViewModelImpl>> factoryProvider;

  public SendGiftBadgeViewModelModule_ProvideViewModelFactory(
      SendGiftBadgeViewModelModule module,
      Provider<SendGiftBadgeFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<SendGiftBadgeViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ISendGiftBadgeViewModel get() {
    // The fragment provider is queried before the factory provider, because Java evaluates
    // arguments from left to right.
    return provideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static SendGiftBadgeViewModelModule_ProvideViewModelFactory create(
      SendGiftBadgeViewModelModule module,
      Provider<SendGiftBadgeFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<SendGiftBadgeViewModelImpl>> factoryProvider) {
    return new SendGiftBadgeViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  /**
   * Proxies {@link SendGiftBadgeViewModelModule#provideViewModel(SendGiftBadgeFragment, DaggerViewModelFactory)}.
   */
  public static ISendGiftBadgeViewModel provideViewModel(
      SendGiftBadgeViewModelModule instance,
      SendGiftBadgeFragment fragment,
      DaggerViewModelFactory<SendGiftBadgeViewModelImpl> factory) {
    ISendGiftBadgeViewModel model = instance.provideViewModel(fragment, factory);
    // Fails with NullPointerException if the module produced null, instead of handing null to the
    // injection site.
    Preconditions.checkNotNullFromProvides(model);
    return model;
  }
}
