/*
 * Creates VipSubscriptionFragmentViewModelImpl for Dagger from five providers: the VIP and user
 * use cases, a command navigator, the subscription arguments and a navigation command provider.
 * create keeps the providers. Each get reads all five in constructor order and passes them to
 * newInstance. Because the arguments also come through a provider, each view model receives
 * whatever VipSubscriptionArgs the graph supplies at the moment get runs.
 */
package drug.vokrug.activity.vip.presentation;

import drug.vokrug.activity.vip.data.VipSubscriptionArgs;
import drug.vokrug.activity.vip.domain.IVipUseCases;
import drug.vokrug.uikit.navigation.ICommandNavigator;
import drug.vokrug.uikit.navigation.INavigationCommandProvider;
import drug.vokrug.user.IUserUseCases;

import dagger.internal.Factory;

public final class VipSubscriptionFragmentViewModelImpl_Factory implements Factory<VipSubscriptionFragmentViewModelImpl> {
  private final javax.inject.Provider<IVipUseCases> vipUseCasesProvider;

  private final javax.inject.Provider<IUserUseCases> userUseCasesProvider;

  private final javax.inject.Provider<ICommandNavigator> commandNavigatorProvider;

  /**
   * Read again on every get instead of being captured once, so a rebuilt view model sees the
   * arguments current at that time.
   */
  private final javax.inject.Provider<VipSubscriptionArgs> subscriptionArgsProvider;

  private final javax.inject.Provider<INavigationCommandProvider> commandProvider;

  public VipSubscriptionFragmentViewModelImpl_Factory(
      javax.inject.Provider<IVipUseCases> vipUseCasesProvider,
      javax.inject.Provider<IUserUseCases> userUseCasesProvider,
      javax.inject.Provider<ICommandNavigator> commandNavigatorProvider,
      javax.inject.Provider<VipSubscriptionArgs> subscriptionArgsProvider,
      javax.inject.Provider<INavigationCommandProvider> commandProvider) {
    this.vipUseCasesProvider = vipUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.commandNavigatorProvider = commandNavigatorProvider;
    this.subscriptionArgsProvider = subscriptionArgsProvider;
    this.commandProvider = commandProvider;
  }

  public static VipSubscriptionFragmentViewModelImpl_Factory create(
      javax.inject.Provider<IVipUseCases> vipUseCasesProvider,
      javax.inject.Provider<IUserUseCases> userUseCasesProvider,
      javax.inject.Provider<ICommandNavigator> commandNavigatorProvider,
      javax.inject.Provider<VipSubscriptionArgs> subscriptionArgsProvider,
      javax.inject.Provider<INavigationCommandProvider> commandProvider) {
    return new VipSubscriptionFragmentViewModelImpl_Factory(
        vipUseCasesProvider,
        userUseCasesProvider,
        commandNavigatorProvider,
        subscriptionArgsProvider,
        commandProvider);
  }

  /**
   * Builds the view model straight from ready dependencies; the order must match the
   * VipSubscriptionFragmentViewModelImpl constructor.
   */
  public static VipSubscriptionFragmentViewModelImpl newInstance(IVipUseCases vipUseCases,
      IUserUseCases userUseCases, ICommandNavigator commandNavigator,
      VipSubscriptionArgs subscriptionArgs, INavigationCommandProvider commandProvider) {
    return new VipSubscriptionFragmentViewModelImpl(vipUseCases, userUseCases, commandNavigator, subscriptionArgs, commandProvider);
  }

  @Override
  public VipSubscriptionFragmentViewModelImpl get() {
    // One provider call per argument, in the same order as the newInstance parameters.
    return newInstance(vipUseCasesProvider.get(), userUseCasesProvider.get(), commandNavigatorProvider.get(), subscriptionArgsProvider.get(), commandProvider.get());
  }
}
