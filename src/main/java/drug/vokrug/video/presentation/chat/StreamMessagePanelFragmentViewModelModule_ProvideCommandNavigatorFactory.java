/*
 * Gets the ICommandNavigator for the message panel by passing the StreamMessagePanelFragment from
 * fragmentProvider to the module's provideCommandNavigator. Each get call repeats the lookup and
 * the null check, so the navigator comes from whichever fragment the Provider returns at that
 * moment.
 */
package drug.vokrug.video.presentation.chat;

import javax.inject.Provider;

import drug.vokrug.uikit.navigation.ICommandNavigator;

public final class StreamMessagePanelFragmentViewModelModule_ProvideCommandNavigatorFactory implements dagger.internal.Factory {
  private final StreamMessagePanelFragmentViewModelModule module;

  private final Provider fragmentProvider;

  public StreamMessagePanelFragmentViewModelModule_ProvideCommandNavigatorFactory(
      StreamMessagePanelFragmentViewModelModule module,
      Provider fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ICommandNavigator get() {
    // Both the fragment lookup and the module call run anew on each get; this factory holds no
    // result.
    return provideCommandNavigator(module, (StreamMessagePanelFragment) fragmentProvider.get());
  }

  public static StreamMessagePanelFragmentViewModelModule_ProvideCommandNavigatorFactory create(
      StreamMessagePanelFragmentViewModelModule module,
      Provider fragmentProvider) {
    return new StreamMessagePanelFragmentViewModelModule_ProvideCommandNavigatorFactory(module, fragmentProvider);
  }

  public static ICommandNavigator provideCommandNavigator(
      StreamMessagePanelFragmentViewModelModule instance, StreamMessagePanelFragment fragment) {
    ICommandNavigator navigator = instance.provideCommandNavigator(fragment);
    // A null navigator from the module throws NullPointerException here, so injection stops
    // instead of passing null on to whatever depends on it.
    dagger.internal.Preconditions.checkNotNullFromProvides(navigator);
    return navigator;
  }
}
