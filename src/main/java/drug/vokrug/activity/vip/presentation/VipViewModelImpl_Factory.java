/*
 * Supplies VipViewModelImpl to Dagger. create holds the VIP use case and command navigator
 * providers, and each get reads both and hands them to newInstance.
 */
package drug.vokrug.activity.vip.presentation;

import drug.vokrug.activity.vip.domain.IVipUseCases;
import drug.vokrug.uikit.navigation.ICommandNavigator;

import dagger.internal.Factory;

public final class VipViewModelImpl_Factory implements Factory<VipViewModelImpl> {
  private final javax.inject.Provider<IVipUseCases> vipUseCasesProvider;

  private final javax.inject.Provider<ICommandNavigator> commandNavigatorProvider;

  public VipViewModelImpl_Factory(
      javax.inject.Provider<IVipUseCases> vipUseCasesProvider,
      javax.inject.Provider<ICommandNavigator> commandNavigatorProvider) {
    this.vipUseCasesProvider = vipUseCasesProvider;
    this.commandNavigatorProvider = commandNavigatorProvider;
  }

  public static VipViewModelImpl_Factory create(
      javax.inject.Provider<IVipUseCases> vipUseCasesProvider,
      javax.inject.Provider<ICommandNavigator> commandNavigatorProvider) {
    return new VipViewModelImpl_Factory(vipUseCasesProvider, commandNavigatorProvider);
  }

  /**
   * Direct constructor path for callers that already hold both dependencies.
   */
  public static VipViewModelImpl newInstance(IVipUseCases vipUseCases,
      ICommandNavigator commandNavigator) {
    return new VipViewModelImpl(vipUseCases, commandNavigator);
  }

  @Override
  public VipViewModelImpl get() {
    // A new view model is built on each call; nothing is cached here.
    return newInstance(vipUseCasesProvider.get(), commandNavigatorProvider.get());
  }
}
