package drug.vokrug.search.dagger;

import ad.c_2;

import dn.a_2;

import drug.vokrug.search.domain.SearchUsersParamsInteractor;

/**
 * The provider and the result have the same type. The module receives the interactor and returns
 * what it chooses.
 */
public final class SearchUsersParamsInteractorModule_ProvideSearchInteractorFactory implements c_2<SearchUsersParamsInteractor> {
  private final SearchUsersParamsInteractorModule module;

  private final a_2<SearchUsersParamsInteractor> searchUsersParamsInteractorProvider;

  public SearchUsersParamsInteractorModule_ProvideSearchInteractorFactory(
      SearchUsersParamsInteractorModule module,
      a_2<SearchUsersParamsInteractor> searchUsersParamsInteractorProvider) {
    this.module = module;
    this.searchUsersParamsInteractorProvider = searchUsersParamsInteractorProvider;
  }

  public static SearchUsersParamsInteractorModule_ProvideSearchInteractorFactory create(
      SearchUsersParamsInteractorModule module,
      a_2<SearchUsersParamsInteractor> searchUsersParamsInteractorProvider) {
    return new SearchUsersParamsInteractorModule_ProvideSearchInteractorFactory(module, searchUsersParamsInteractorProvider);
  }

  public static SearchUsersParamsInteractor provideSearchInteractor(
      SearchUsersParamsInteractorModule instance,
      SearchUsersParamsInteractor searchUsersParamsInteractor) {
    // Written as a.a_2 because the short name a_2 refers to the imported dn.a_2 in this file.
    return a.a_2.h(instance.provideSearchInteractor(searchUsersParamsInteractor));
  }

  @Override
  public SearchUsersParamsInteractor get() {
    return provideSearchInteractor(module, searchUsersParamsInteractorProvider.get());
  }
}
