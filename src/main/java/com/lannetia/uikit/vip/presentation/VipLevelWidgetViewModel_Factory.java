/*
 * Builds VipLevelWidgetViewModel instances for Dagger from eight injected providers. The
 * constructor only stores the providers, and nothing is resolved until get() runs. get() then asks
 * each provider for a value in constructor-argument order and passes the results to newInstance.
 * create is a static way to build the factory, and newInstance lets callers that already hold
 * concrete values skip the providers.
 */
package com.lannetia.uikit.vip.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.activity.material.main.drawer.DrawerStateUseCase;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.vip.IVipBenefitsUseCase;
import drug.vokrug.vip.IVipNavigator;

public final class VipLevelWidgetViewModel_Factory implements Factory {
  /**
   * Boxed Boolean that is unboxed when passed to newInstance, so a null from this provider throws
   * NullPointerException inside get().
   */
  private final Provider<Boolean> isInDrawerMenuProvider;

  /**
   * Boxed Long that is unboxed the same way, so a null here also throws NullPointerException
   * inside get().
   */
  private final Provider<Long> userIdProvider;

  private final Provider<IVipNavigator> vipNavigatorProvider;

  private final Provider<IPrefsUseCases> prefsUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<DrawerStateUseCase> drawerStateUseCaseProvider;

  private final Provider<IVipBenefitsUseCase> vipBenefitsUseCaseProvider;

  public VipLevelWidgetViewModel_Factory(Provider<Boolean> isInDrawerMenuProvider,
      Provider<Long> userIdProvider, Provider<IVipNavigator> vipNavigatorProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<DrawerStateUseCase> drawerStateUseCaseProvider,
      Provider<IVipBenefitsUseCase> vipBenefitsUseCaseProvider) {
    this.isInDrawerMenuProvider = isInDrawerMenuProvider;
    this.userIdProvider = userIdProvider;
    this.vipNavigatorProvider = vipNavigatorProvider;
    this.prefsUseCasesProvider = prefsUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.drawerStateUseCaseProvider = drawerStateUseCaseProvider;
    this.vipBenefitsUseCaseProvider = vipBenefitsUseCaseProvider;
  }

  @Override
  public VipLevelWidgetViewModel get() {
    // Every call pulls each provider again. Whether a dependency is shared or fresh per view model
    // therefore depends on how each provider is scoped, not on this factory.
    return newInstance(isInDrawerMenuProvider.get(), userIdProvider.get(), vipNavigatorProvider.get(), prefsUseCasesProvider.get(), configUseCasesProvider.get(), userUseCasesProvider.get(), drawerStateUseCaseProvider.get(), vipBenefitsUseCaseProvider.get());
  }

  /**
   * Equivalent to calling the constructor, with the same eight providers in the same order.
   */
  public static VipLevelWidgetViewModel_Factory create(Provider<Boolean> isInDrawerMenuProvider,
      Provider<Long> userIdProvider, Provider<IVipNavigator> vipNavigatorProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<DrawerStateUseCase> drawerStateUseCaseProvider,
      Provider<IVipBenefitsUseCase> vipBenefitsUseCaseProvider) {
    return new VipLevelWidgetViewModel_Factory(isInDrawerMenuProvider, userIdProvider, vipNavigatorProvider, prefsUseCasesProvider, configUseCasesProvider, userUseCasesProvider, drawerStateUseCaseProvider, vipBenefitsUseCaseProvider);
  }

  /**
   * Arguments are forwarded positionally to the VipLevelWidgetViewModel constructor, so their
   * order here must match that constructor.
   */
  public static VipLevelWidgetViewModel newInstance(boolean isInDrawerMenu, long userId,
      IVipNavigator vipNavigator, IPrefsUseCases prefsUseCases, IConfigUseCases configUseCases,
      IUserUseCases userUseCases, DrawerStateUseCase drawerStateUseCase,
      IVipBenefitsUseCase vipBenefitsUseCase) {
    return new VipLevelWidgetViewModel(isInDrawerMenu, userId, vipNavigator, prefsUseCases, configUseCases, userUseCases, drawerStateUseCase, vipBenefitsUseCase);
  }
}
