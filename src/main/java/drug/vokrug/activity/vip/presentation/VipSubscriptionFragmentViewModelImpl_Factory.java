package drug.vokrug.activity.vip.presentation;

import drug.vokrug.activity.vip.data.VipSubscriptionArgs;
import drug.vokrug.activity.vip.domain.IVipUseCases;
import drug.vokrug.uikit.navigation.ICommandNavigator;
import drug.vokrug.uikit.navigation.INavigationCommandProvider;
import drug.vokrug.user.IUserUseCases;

import pc.c_2;

/**
 * Builds a VipSubscriptionFragmentViewModelImpl from five providers. The subscription arguments
 * are read from their provider on every get(), so each new view model receives whatever args that
 * provider currently yields.
 */
public final class VipSubscriptionFragmentViewModelImpl_Factory implements c_2<VipSubscriptionFragmentViewModelImpl> {
  private final fl.a_2<IVipUseCases> vipUseCasesProvider;

  private final fl.a_2<IUserUseCases> userUseCasesProvider;

  private final fl.a_2<ICommandNavigator> commandNavigatorProvider;

  private final fl.a_2<VipSubscriptionArgs> subscriptionArgsProvider;

  private final fl.a_2<INavigationCommandProvider> commandProvider;

  public VipSubscriptionFragmentViewModelImpl_Factory(
      fl.a_2<IVipUseCases> vipUseCasesProvider,
      fl.a_2<IUserUseCases> userUseCasesProvider,
      fl.a_2<ICommandNavigator> commandNavigatorProvider,
      fl.a_2<VipSubscriptionArgs> subscriptionArgsProvider,
      fl.a_2<INavigationCommandProvider> commandProvider) {
    this.vipUseCasesProvider = vipUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.commandNavigatorProvider = commandNavigatorProvider;
    this.subscriptionArgsProvider = subscriptionArgsProvider;
    this.commandProvider = commandProvider;
  }

  public static VipSubscriptionFragmentViewModelImpl_Factory create(
      fl.a_2<IVipUseCases> vipUseCasesProvider,
      fl.a_2<IUserUseCases> userUseCasesProvider,
      fl.a_2<ICommandNavigator> commandNavigatorProvider,
      fl.a_2<VipSubscriptionArgs> subscriptionArgsProvider,
      fl.a_2<INavigationCommandProvider> commandProvider) {
    return new VipSubscriptionFragmentViewModelImpl_Factory(
        vipUseCasesProvider,
        userUseCasesProvider,
        commandNavigatorProvider,
        subscriptionArgsProvider,
        commandProvider);
  }

  /**
   * The parameter order must match the view model constructor. The two navigation types differ, so
   * a swap would not compile, but keep them aligned anyway.
   */
  public static VipSubscriptionFragmentViewModelImpl newInstance(IVipUseCases vipUseCases,
      IUserUseCases userUseCases, ICommandNavigator commandNavigator,
      VipSubscriptionArgs subscriptionArgs, INavigationCommandProvider commandProvider) {
    return new VipSubscriptionFragmentViewModelImpl(vipUseCases, userUseCases, commandNavigator, subscriptionArgs, commandProvider);
  }

  /**
   * Reads all five providers in declaration order and builds a new view model on every call.
   */
  @Override
  public VipSubscriptionFragmentViewModelImpl get() {
    return newInstance(vipUseCasesProvider.get(), userUseCasesProvider.get(), commandNavigatorProvider.get(), subscriptionArgsProvider.get(), commandProvider.get());
  }
}
