/*
 * Builds ViewerFansViewModelImpl instances for Dagger from nine injected dependencies. The
 * constructor only stores one Provider per view model constructor argument. get() asks each
 * provider for a value, in field order because Java evaluates arguments left to right, and
 * forwards them to newInstance, which calls the view model constructor directly. create() is a
 * static route to the same constructor, and newInstance can be called with ready values, bypassing
 * the providers.
 */
package drug.vokrug.video.presentation.rating;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.billing.IBillingUseCases;
import drug.vokrug.uikit.navigation.ICommandNavigator;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.videostreams.IStreamFansUseCases;
import drug.vokrug.videostreams.IVideoStreamGiftSalesUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;

public final class ViewerFansViewModelImpl_Factory implements Factory<ViewerFansViewModelImpl> {
  private final Provider<IVideoStreamUseCases> streamUseCasesProvider;

  /**
   * Boxed Long, while newInstance takes a primitive long, so get() unboxes it and a null from this
   * provider throws NullPointerException before any view model exists.
   */
  private final Provider<Long> streamIdProvider;

  private final Provider<ICommandNavigator> commandNavigatorProvider;

  private final Provider<IStreamFansUseCases> fansUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IBillingUseCases> billingUseCasesProvider;

  private final Provider<IBillingNavigator> billingNavigatorProvider;

  private final Provider<IBalanceRepository> balanceRepositoryProvider;

  private final Provider<IVideoStreamGiftSalesUseCases> giftSalesUseCasesProvider;

  /**
   * No provider is called here; every dependency is resolved only when get() runs, so construction
   * of this factory never triggers construction of its dependencies.
   */
  public ViewerFansViewModelImpl_Factory(Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<Long> streamIdProvider, Provider<ICommandNavigator> commandNavigatorProvider,
      Provider<IStreamFansUseCases> fansUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBillingUseCases> billingUseCasesProvider,
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<IVideoStreamGiftSalesUseCases> giftSalesUseCasesProvider) {
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.streamIdProvider = streamIdProvider;
    this.commandNavigatorProvider = commandNavigatorProvider;
    this.fansUseCasesProvider = fansUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.billingUseCasesProvider = billingUseCasesProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
    this.giftSalesUseCasesProvider = giftSalesUseCasesProvider;
  }

  @Override
  public ViewerFansViewModelImpl get() {
    // Two calls give two distinct view models, since newInstance always uses new and this class
    // holds no cached instance; each call also re-queries all nine providers.
    return newInstance(streamUseCasesProvider.get(), streamIdProvider.get(), commandNavigatorProvider.get(), fansUseCasesProvider.get(), userUseCasesProvider.get(), billingUseCasesProvider.get(), billingNavigatorProvider.get(), balanceRepositoryProvider.get(), giftSalesUseCasesProvider.get());
  }

  public static ViewerFansViewModelImpl_Factory create(
      Provider<IVideoStreamUseCases> streamUseCasesProvider, Provider<Long> streamIdProvider,
      Provider<ICommandNavigator> commandNavigatorProvider,
      Provider<IStreamFansUseCases> fansUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBillingUseCases> billingUseCasesProvider,
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<IVideoStreamGiftSalesUseCases> giftSalesUseCasesProvider) {
    return new ViewerFansViewModelImpl_Factory(streamUseCasesProvider, streamIdProvider, commandNavigatorProvider, fansUseCasesProvider, userUseCasesProvider, billingUseCasesProvider, billingNavigatorProvider, balanceRepositoryProvider, giftSalesUseCasesProvider);
  }

  /**
   * Arguments map positionally onto the ViewerFansViewModelImpl constructor, with streamId second,
   * so any change to that constructor's signature has to be mirrored here, in get(), in create()
   * and in the constructor of this factory. Because streamId is a primitive, direct callers cannot
   * pass null for it.
   */
  public static ViewerFansViewModelImpl newInstance(IVideoStreamUseCases streamUseCases,
      long streamId, ICommandNavigator commandNavigator, IStreamFansUseCases fansUseCases,
      IUserUseCases userUseCases, IBillingUseCases billingUseCases,
      IBillingNavigator billingNavigator, IBalanceRepository balanceRepository,
      IVideoStreamGiftSalesUseCases giftSalesUseCases) {
    return new ViewerFansViewModelImpl(streamUseCases, streamId, commandNavigator, fansUseCases, userUseCases, billingUseCases, billingNavigator, balanceRepository, giftSalesUseCases);
  }
}
