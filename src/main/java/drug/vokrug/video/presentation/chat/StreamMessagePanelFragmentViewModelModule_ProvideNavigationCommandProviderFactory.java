package drug.vokrug.video.presentation.chat;

import dn.a_2;

import drug.vokrug.uikit.navigation.INavigationCommandProvider;

import ad.c_2;

/**
 * Builds the navigation command provider for the stream message panel. The module derives it from
 * the fragment that is supplied on each call.
 */
public final class StreamMessagePanelFragmentViewModelModule_ProvideNavigationCommandProviderFactory implements c_2<INavigationCommandProvider> {
  private final StreamMessagePanelFragmentViewModelModule module;

  private final a_2<StreamMessagePanelFragment> fragmentProvider;

  public StreamMessagePanelFragmentViewModelModule_ProvideNavigationCommandProviderFactory(StreamMessagePanelFragmentViewModelModule module, a_2<StreamMessagePanelFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public INavigationCommandProvider get() {
    // The fragment is fetched again on every get(), so the result follows whichever fragment
    // fragmentProvider returns at that moment.
    return provideNavigationCommandProvider(module, fragmentProvider.get());
  }

  public static StreamMessagePanelFragmentViewModelModule_ProvideNavigationCommandProviderFactory create(StreamMessagePanelFragmentViewModelModule module, a_2<StreamMessagePanelFragment> fragmentProvider) {
    return new StreamMessagePanelFragmentViewModelModule_ProvideNavigationCommandProviderFactory(module, fragmentProvider);
  }

  /**
   * Static entry point. The module's result passes through a.a_2.h before it is returned.
   */
  public static INavigationCommandProvider provideNavigationCommandProvider(StreamMessagePanelFragmentViewModelModule module, StreamMessagePanelFragment fragment) {
    INavigationCommandProvider provider = module.provideNavigationCommandProvider(fragment);
    a.a_2.h(provider);
    return provider;
  }
}
