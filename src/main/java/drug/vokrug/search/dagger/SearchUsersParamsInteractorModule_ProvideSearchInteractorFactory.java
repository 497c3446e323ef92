/*
 * Supplies a SearchUsersParamsInteractor by taking one from a provider and passing it through the
 * module's provideSearchInteractor. The provider and the result share one type, so the module
 * method receives an interactor and returns one, and the result is null-checked before use.
 */
package drug.vokrug.search.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.search.domain.SearchUsersParamsInteractor;

public final class SearchUsersParamsInteractorModule_ProvideSearchInteractorFactory implements Factory<SearchUsersParamsInteractor> {
  private final SearchUsersParamsInteractorModule module;

  private final Provider<SearchUsersParamsInteractor> searchUsersParamsInteractorProvider;

  public SearchUsersParamsInteractorModule_ProvideSearchInteractorFactory(
      SearchUsersParamsInteractorModule module,
      Provider<SearchUsersParamsInteractor> searchUsersParamsInteractorProvider) {
    this.module = module;
    this.searchUsersParamsInteractorProvider = searchUsersParamsInteractorProvider;
  }

  public static SearchUsersParamsInteractorModule_ProvideSearchInteractorFactory create(
      SearchUsersParamsInteractorModule module,
      Provider<SearchUsersParamsInteractor> searchUsersParamsInteractorProvider) {
    return new SearchUsersParamsInteractorModule_ProvideSearchInteractorFactory(module, searchUsersParamsInteractorProvider);
  }

  /**
   * The static form lets a caller that already holds the module and an interactor get the provided
   * value without a factory; a null return from the module throws.
   */
  public static SearchUsersParamsInteractor provideSearchInteractor(
      SearchUsersParamsInteractorModule instance,
      SearchUsersParamsInteractor searchUsersParamsInteractor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSearchInteractor(searchUsersParamsInteractor));
  }

  @Override
  public SearchUsersParamsInteractor get() {
    // The provider is asked for a value on every get, and this factory caches nothing between
    // calls.
    return provideSearchInteractor(module, searchUsersParamsInteractorProvider.get());
  }
}
