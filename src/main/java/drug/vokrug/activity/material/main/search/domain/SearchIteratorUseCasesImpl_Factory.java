/*
 * Dagger factory that builds SearchIteratorUseCasesImpl from three providers. get() asks each
 * provider for its current value on every call and hands the results to newInstance, so every call
 * constructs a new object. The static create and newInstance methods let wiring code build the
 * factory or the object without going through get().
 */
package drug.vokrug.activity.material.main.search.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.activity.material.main.geosearch.domain.IGeoSearchUseCases;
import drug.vokrug.common.domain.UserUseCases;

import mvp.PresenterManager;

@SuppressWarnings({"PointlessBooleanExpression", "UnnecessaryLocalVariable", "ConstantConditions"})
public final class SearchIteratorUseCasesImpl_Factory implements Factory<SearchIteratorUseCasesImpl> {
  private final Provider<IGeoSearchUseCases> geoSearchUseCasesProvider;

  private final Provider<UserUseCases> userUseCasesProvider;

  private final Provider<PresenterManager> presenterManagerProvider;

  public SearchIteratorUseCasesImpl_Factory(
      Provider<IGeoSearchUseCases> geoSearchUseCasesProvider,
      Provider<UserUseCases> userUseCasesProvider,
      Provider<PresenterManager> presenterManagerProvider) {
    this.geoSearchUseCasesProvider = geoSearchUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.presenterManagerProvider = presenterManagerProvider;
  }

  @Override
  public SearchIteratorUseCasesImpl get() {
    // Providers are resolved here rather than in the constructor, so each get() call asks them
    // afresh and builds the instance from their current results.
    SearchIteratorUseCasesImpl instance = newInstance(geoSearchUseCasesProvider.get(), userUseCasesProvider.get(), presenterManagerProvider.get());
    return instance;
  }

  // Static entry point for wiring code; same effect as calling the constructor with these
  // providers.
  public static SearchIteratorUseCasesImpl_Factory create(
      Provider<IGeoSearchUseCases> geoSearchUseCasesProvider,
      Provider<UserUseCases> userUseCasesProvider,
      Provider<PresenterManager> presenterManagerProvider) {
    return new SearchIteratorUseCasesImpl_Factory(geoSearchUseCasesProvider, userUseCasesProvider, presenterManagerProvider);
  }

  // Builds the object directly from already-resolved dependencies, bypassing the providers; get()
  // delegates here.
  public static SearchIteratorUseCasesImpl newInstance(IGeoSearchUseCases geoSearchUseCases,
      UserUseCases userUseCases, PresenterManager presenterManager) {
    return new SearchIteratorUseCasesImpl(geoSearchUseCases, userUseCases, presenterManager);
  }
}
