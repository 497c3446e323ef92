/*
 * Supplies the ICommandNavigator for the offerwall container's graph by passing the container
 * fragment to the module's provideCommandNavigator. The commands-provider factory in this package
 * takes its input from the same fragment provider, so both navigation objects come from one
 * fragment.
 */
package com.lannetia.offerwall.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.lannetia.offerwall.presentation.OfferwallContainerFragment;

import javax.inject.Provider;

import drug.vokrug.uikit.navigation.ICommandNavigator;

public final class OfferwallContainerFragmentModule_ProvideCommandNavigatorFactory implements Factory<ICommandNavigator> {
  private final OfferwallContainerFragmentModule module;

  private final Provider<OfferwallContainerFragment> fragmentProvider;

  public OfferwallContainerFragmentModule_ProvideCommandNavigatorFactory(
      OfferwallContainerFragmentModule module,
      Provider<OfferwallContainerFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ICommandNavigator get() {
    // The fragment is fetched on every call, so the navigator reflects whatever instance the
    // provider currently returns.
    return provideCommandNavigator(module, fragmentProvider.get());
  }

  public static OfferwallContainerFragmentModule_ProvideCommandNavigatorFactory create(
      OfferwallContainerFragmentModule module,
      Provider<OfferwallContainerFragment> fragmentProvider) {
    return new OfferwallContainerFragmentModule_ProvideCommandNavigatorFactory(module, fragmentProvider);
  }

  public static ICommandNavigator provideCommandNavigator(OfferwallContainerFragmentModule instance,
      OfferwallContainerFragment fragment) {
    // A null navigator from the module triggers a NullPointerException here rather than reaching
    // injected code.
    return Preconditions.checkNotNullFromProvides(instance.provideCommandNavigator(fragment));
  }
}
