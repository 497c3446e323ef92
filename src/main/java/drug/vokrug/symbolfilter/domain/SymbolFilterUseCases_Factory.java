/*
 * Dagger factory that builds a new SymbolFilterUseCases from an ISymbolFilterRepository each time
 * get() or newInstance() runs.
 */
package drug.vokrug.symbolfilter.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SymbolFilterUseCases_Factory implements Factory<SymbolFilterUseCases> {
  private final Provider<ISymbolFilterRepository> repositoryProvider;

  public SymbolFilterUseCases_Factory(Provider<ISymbolFilterRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SymbolFilterUseCases get() {
    // One repository is drawn per call, and the use cases receive whatever implementation the
    // graph binds to the interface.
    return newInstance(repositoryProvider.get());
  }

  public static SymbolFilterUseCases_Factory create(
      Provider<ISymbolFilterRepository> repositoryProvider) {
    return new SymbolFilterUseCases_Factory(repositoryProvider);
  }

  public static SymbolFilterUseCases newInstance(ISymbolFilterRepository repository) {
    return new SymbolFilterUseCases(repository);
  }
}
