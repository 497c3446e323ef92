package drug.vokrug.video.presentation.chat;

import dn.a_2;

import drug.vokrug.uikit.navigation.ICommandNavigator;

/**
 * Supplies the command navigator by asking the module to derive it from the
 * StreamMessagePanelFragment. Each get() therefore depends on whichever fragment the provider
 * currently returns.
 */
public final class StreamMessagePanelFragmentViewModelModule_ProvideCommandNavigatorFactory implements ad.c_2 {
  private final StreamMessagePanelFragmentViewModelModule module;

  private final a_2 fragmentProvider;

  public StreamMessagePanelFragmentViewModelModule_ProvideCommandNavigatorFactory(
      StreamMessagePanelFragmentViewModelModule module,
      a_2 fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ICommandNavigator get() {
    return provideCommandNavigator(module, (StreamMessagePanelFragment) fragmentProvider.get());
  }

  public static StreamMessagePanelFragmentViewModelModule_ProvideCommandNavigatorFactory create(
      StreamMessagePanelFragmentViewModelModule module,
      a_2 fragmentProvider) {
    return new StreamMessagePanelFragmentViewModelModule_ProvideCommandNavigatorFactory(module, fragmentProvider);
  }

  /**
   * Static form, callable without a factory instance. The module produces the navigator from the
   * given fragment.
   */
  public static ICommandNavigator provideCommandNavigator(
      StreamMessagePanelFragmentViewModelModule instance, StreamMessagePanelFragment fragment) {
    ICommandNavigator navigator = instance.provideCommandNavigator(fragment);
    a.a_2.h(navigator);
    return navigator;
  }
}
