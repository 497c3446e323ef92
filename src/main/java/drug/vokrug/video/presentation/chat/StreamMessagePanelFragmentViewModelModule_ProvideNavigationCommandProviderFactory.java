/*
 * Supplies an INavigationCommandProvider to the Dagger graph by asking
 * StreamMessagePanelFragmentViewModelModule to build one from a StreamMessagePanelFragment. get()
 * pulls the fragment from fragmentProvider and hands it, with the module, to the static
 * provideNavigationCommandProvider, which can also be called directly without a factory instance.
 */
package drug.vokrug.video.presentation.chat;

import javax.inject.Provider;

import drug.vokrug.uikit.navigation.INavigationCommandProvider;

import dagger.internal.Factory;

public final class StreamMessagePanelFragmentViewModelModule_ProvideNavigationCommandProviderFactory implements Factory<INavigationCommandProvider> {
  private final StreamMessagePanelFragmentViewModelModule module;

  /**
   * Only stored here; nothing is read from it until get() runs, so building this factory touches
   * no fragment.
   */
  private final Provider<StreamMessagePanelFragment> fragmentProvider;

  public StreamMessagePanelFragmentViewModelModule_ProvideNavigationCommandProviderFactory(StreamMessagePanelFragmentViewModelModule module, Provider<StreamMessagePanelFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public INavigationCommandProvider get() {
    // Nothing is cached: each call resolves the fragment again and returns whatever the module
    // builds for it.
    return provideNavigationCommandProvider(module, fragmentProvider.get());
  }

  public static StreamMessagePanelFragmentViewModelModule_ProvideNavigationCommandProviderFactory create(StreamMessagePanelFragmentViewModelModule module, Provider<StreamMessagePanelFragment> fragmentProvider) {
    return new StreamMessagePanelFragmentViewModelModule_ProvideNavigationCommandProviderFactory(module, fragmentProvider);
  }

  /**
   * Static entry point. The module's result passes through dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static INavigationCommandProvider provideNavigationCommandProvider(StreamMessagePanelFragmentViewModelModule module, StreamMessagePanelFragment fragment) {
    INavigationCommandProvider provider = module.provideNavigationCommandProvider(fragment);
    dagger.internal.Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
