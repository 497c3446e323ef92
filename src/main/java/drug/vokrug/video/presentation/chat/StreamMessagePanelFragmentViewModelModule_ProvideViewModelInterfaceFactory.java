/*
 * Supplies the IStreamMessagePanelFragmentViewModel interface to the Dagger graph. get() resolves
 * two inputs, the StreamMessagePanelFragment and a DaggerViewModelFactory typed to
 * StreamMessagePanelFragmentViewModelImpl, and passes both with the module to the static
 * provideViewModelInterface. The result is exposed as the interface type that
 * StreamMessagePanelFragment_MembersInjector asks for.
 */
package drug.vokrug.video.presentation.chat;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import dagger.internal.Factory;

public final class StreamMessagePanelFragmentViewModelModule_ProvideViewModelInterfaceFactory implements Factory<IStreamMessagePanelFragmentViewModel> {
  private final StreamMessagePanelFragmentViewModelModule module;

  private final Provider<StreamMessagePanelFragment> fragmentProvider;

  /**
   * Yields a factory typed to the concrete StreamMessagePanelFragmentViewModelImpl, while this
   * class returns only the interface type.
   */
  private final Provider<DaggerViewModelFactory<StreamMessagePanelFragmentViewModelImpl>> factoryProvider;

  public StreamMessagePanelFragmentViewModelModule_ProvideViewModelInterfaceFactory(StreamMessagePanelFragmentViewModelModule module, Provider<StreamMessagePanelFragment> fragmentProvider, Provider<DaggerViewModelFactory<StreamMessagePanelFragmentViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IStreamMessagePanelFragmentViewModel get() {
    // The fragment provider is queried before the factory provider, since Java evaluates arguments
    // left to right, and both are resolved anew on each call.
    return provideViewModelInterface(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static StreamMessagePanelFragmentViewModelModule_ProvideViewModelInterfaceFactory create(StreamMessagePanelFragmentViewModelModule module, Provider<StreamMessagePanelFragment> fragmentProvider, Provider<DaggerViewModelFactory<StreamMessagePanelFragmentViewModelImpl>> factoryProvider) {
    return new StreamMessagePanelFragmentViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
  }

  /**
   * The module decides how the fragment and the factory combine. The result passes through dagger.internal.Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static IStreamMessagePanelFragmentViewModel provideViewModelInterface(StreamMessagePanelFragmentViewModelModule module, StreamMessagePanelFragment fragment, DaggerViewModelFactory<StreamMessagePanelFragmentViewModelImpl> factory) {
    IStreamMessagePanelFragmentViewModel model = module.provideViewModelInterface(fragment, factory);
    dagger.internal.Preconditions.checkNotNullFromProvides(model);
    return model;
  }
}
