/*
 * Provides the IStreamChatViewModel for a StreamChatFragment by passing the fragment and a
 * DaggerViewModelFactory for StreamChatViewModelImpl to the module's provideViewModelInterface.
 * The result is checked for null before it is returned, so a null from the module fails at
 * injection time rather than later inside the fragment.
 */
package drug.vokrug.video.presentation.chat;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

public final class StreamChatViewModelModule_ProvideViewModelInterfaceFactory implements dagger.internal.Factory {
  private final StreamChatViewModelModule module;

  private final Provider fragmentProvider;

  private final Provider factoryProvider;

  public StreamChatViewModelModule_ProvideViewModelInterfaceFactory(
      StreamChatViewModelModule module, Provider fragmentProvider,
      Provider factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IStreamChatViewModel get() {
    // Because of erasure, the cast checks only the raw DaggerViewModelFactory type; the
    // StreamChatViewModelImpl type argument is not verified at runtime.
    return provideViewModelInterface(module, (StreamChatFragment) fragmentProvider.get(), (DaggerViewModelFactory<StreamChatViewModelImpl>) factoryProvider.get());
  }

  public static StreamChatViewModelModule_ProvideViewModelInterfaceFactory create(
      StreamChatViewModelModule module, Provider fragmentProvider,
      Provider factoryProvider) {
    return new StreamChatViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
  }

  public static IStreamChatViewModel provideViewModelInterface(StreamChatViewModelModule instance,
      StreamChatFragment fragment, DaggerViewModelFactory<StreamChatViewModelImpl> factory) {
    IStreamChatViewModel viewModel = instance.provideViewModelInterface(fragment, factory);
    // Throws NullPointerException when the module returned null, so injection stops here instead
    // of leaving the fragment with a null view model.
    dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
