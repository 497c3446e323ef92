package drug.vokrug.activity.vip.presentation;

import drug.vokrug.activity.vip.domain.IVipUseCases;
import drug.vokrug.uikit.navigation.ICommandNavigator;

import pc.c_2;

/**
 * Builds a VipViewModelImpl from a VIP use-case provider and a command navigator provider.
 */
public final class VipViewModelImpl_Factory implements c_2<VipViewModelImpl> {
  private final fl.a_2<IVipUseCases> vipUseCasesProvider;

  private final fl.a_2<ICommandNavigator> commandNavigatorProvider;

  public VipViewModelImpl_Factory(
      fl.a_2<IVipUseCases> vipUseCasesProvider,
      fl.a_2<ICommandNavigator> commandNavigatorProvider) {
    this.vipUseCasesProvider = vipUseCasesProvider;
    this.commandNavigatorProvider = commandNavigatorProvider;
  }

  public static VipViewModelImpl_Factory create(
      fl.a_2<IVipUseCases> vipUseCasesProvider,
      fl.a_2<ICommandNavigator> commandNavigatorProvider) {
    return new VipViewModelImpl_Factory(vipUseCasesProvider, commandNavigatorProvider);
  }

  public static VipViewModelImpl newInstance(IVipUseCases vipUseCases,
      ICommandNavigator commandNavigator) {
    return new VipViewModelImpl(vipUseCases, commandNavigator);
  }

  /**
   * Each call reads both providers again and returns a new view model.
   */
  @Override
  public VipViewModelImpl get() {
    return newInstance(vipUseCasesProvider.get(), commandNavigatorProvider.get());
  }
}
