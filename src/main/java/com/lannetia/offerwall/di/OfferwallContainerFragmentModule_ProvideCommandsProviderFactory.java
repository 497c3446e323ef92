/*
 * Supplies the INavigationCommandProvider for the offerwall container's graph by passing the
 * container fragment to the module's provideCommandsProvider. It pairs with the command navigator
 * factory, which is built from the same fragment provider, so one fragment yields both the
 * navigator and its command source.
 */
package com.lannetia.offerwall.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.lannetia.offerwall.presentation.OfferwallContainerFragment;

import javax.inject.Provider;

import drug.vokrug.uikit.navigation.INavigationCommandProvider;

public final class OfferwallContainerFragmentModule_ProvideCommandsProviderFactory implements Factory<INavigationCommandProvider> {
  private final OfferwallContainerFragmentModule module;

  private final Provider<OfferwallContainerFragment> fragmentProvider;

  public OfferwallContainerFragmentModule_ProvideCommandsProviderFactory(
      OfferwallContainerFragmentModule module,
      Provider<OfferwallContainerFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public INavigationCommandProvider get() {
    // No result is stored; each get calls the module again with a freshly obtained fragment.
    return provideCommandsProvider(module, fragmentProvider.get());
  }

  public static OfferwallContainerFragmentModule_ProvideCommandsProviderFactory create(
      OfferwallContainerFragmentModule module,
      Provider<OfferwallContainerFragment> fragmentProvider) {
    return new OfferwallContainerFragmentModule_ProvideCommandsProviderFactory(module, fragmentProvider);
  }

  public static INavigationCommandProvider provideCommandsProvider(
      OfferwallContainerFragmentModule instance, OfferwallContainerFragment fragment) {
    // Throws a NullPointerException if the module's method returns null, so injected fields always
    // receive a value.
    return Preconditions.checkNotNullFromProvides(instance.provideCommandsProvider(fragment));
  }
}
