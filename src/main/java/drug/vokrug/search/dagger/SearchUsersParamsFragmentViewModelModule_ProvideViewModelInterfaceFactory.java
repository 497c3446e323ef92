/*
 * Provides the ISearchUsersParamsFragmentViewModel for a SearchUsersParamsFragment. On each get it
 * pulls the current fragment, plus a DaggerViewModelFactory for the concrete
 * SearchUsersParamsFragmentViewModel, from their providers. It hands both to the module's
 * provideViewModelInterface and null-checks the result before returning it. The module instance
 * itself is fixed at construction.
 */
package drug.vokrug.search.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.search.presentation.searchusersparams.ISearchUsersParamsFragmentViewModel;
import drug.vokrug.search.presentation.searchusersparams.SearchUsersParamsFragment;
import drug.vokrug.search.presentation.searchusersparams.SearchUsersParamsFragmentViewModel;

public final class SearchUsersParamsFragmentViewModelModule_ProvideViewModelInterfaceFactory implements Factory<ISearchUsersParamsFragmentViewModel> {
  private final SearchUsersParamsFragmentViewModelModule module;

  private final Provider<SearchUsersParamsFragment> fragmentProvider;

  /**
   * Typed to the concrete view model class, while this factory as a whole yields the interface
   * type; the module method bridges the two.
   */
  private final Provider<DaggerViewModelFactory<SearchUsersParamsFragmentViewModel>> factoryProvider;

  public SearchUsersParamsFragmentViewModelModule_ProvideViewModelInterfaceFactory(
      SearchUsersParamsFragmentViewModelModule module,
      Provider<SearchUsersParamsFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<SearchUsersParamsFragmentViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  public static SearchUsersParamsFragmentViewModelModule_ProvideViewModelInterfaceFactory create(
      SearchUsersParamsFragmentViewModelModule module,
      Provider<SearchUsersParamsFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<SearchUsersParamsFragmentViewModel>> factoryProvider) {
    return new SearchUsersParamsFragmentViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
  }

  public static ISearchUsersParamsFragmentViewModel provideViewModelInterface(
      SearchUsersParamsFragmentViewModelModule instance, SearchUsersParamsFragment fragment,
      DaggerViewModelFactory<SearchUsersParamsFragmentViewModel> factory) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideViewModelInterface(fragment, factory));
  }

  @Override
  public ISearchUsersParamsFragmentViewModel get() {
    // The fragment provider is read before the factory provider, matching the parameter order of
    // provideViewModelInterface.
    return provideViewModelInterface(module, fragmentProvider.get(), factoryProvider.get());
  }
}
