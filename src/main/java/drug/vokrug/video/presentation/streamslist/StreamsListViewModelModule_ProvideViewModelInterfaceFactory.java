/*
 * Supplies the IStreamsListViewModel for the streams list fragment. get resolves the fragment and
 * a DaggerViewModelFactory typed for StreamsListViewModelImpl, and the module's
 * provideViewModelInterface combines the two and returns the result as the interface type. Callers
 * only ever see IStreamsListViewModel; the concrete class reaches the module solely through the
 * factory's type parameter.
 */
package drug.vokrug.video.presentation.streamslist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

public final class StreamsListViewModelModule_ProvideViewModelInterfaceFactory implements Factory<IStreamsListViewModel> {
  private final StreamsListViewModelModule module;

  private final Provider<StreamsListFragment> fragmentProvider;

  private final Provider<DaggerViewModelFactory<StreamsListViewModelImpl>> factoryProvider;

  public StreamsListViewModelModule_ProvideViewModelInterfaceFactory(StreamsListViewModelModule module,
      Provider<StreamsListFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<StreamsListViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IStreamsListViewModel get() {
    // The fragment is resolved before the factory, and both are fetched anew on each call, with no
    // caching here.
    return provideViewModelInterface(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static StreamsListViewModelModule_ProvideViewModelInterfaceFactory create(
      StreamsListViewModelModule module, Provider<StreamsListFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<StreamsListViewModelImpl>> factoryProvider) {
    return new StreamsListViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
  }

  public static IStreamsListViewModel provideViewModelInterface(StreamsListViewModelModule module,
      StreamsListFragment fragment,
      DaggerViewModelFactory<StreamsListViewModelImpl> factory) {
    // A null result from the module throws a NullPointerException instead of being returned, so
    // the injected view model is never null.
    return Preconditions.checkNotNullFromProvides(module.provideViewModelInterface(fragment, factory));
  }
}
