/*
 * Builds GeoSearchUseCasesImpl for Dagger from five providers: user use cases, preference use
 * cases, the geo search repository, config use cases and an Android Context. get() resolves each
 * provider once per call and hands the values to newInstance, which passes them straight to the
 * constructor, so every get() makes a new use-case object. create and the public constructor both
 * just store the five providers.
 */
package drug.vokrug.activity.material.main.geosearch.domain;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

import drug.vokrug.common.domain.UserUseCases;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.prefs.domain.IPrefsUseCases;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GeoSearchUseCasesImpl_Factory implements Factory<GeoSearchUseCasesImpl> {
  private final Provider<UserUseCases> userUserUseCasesProvider;

  // Despite the Repository name, this provider yields IPrefsUseCases. Likewise,
  // configRepositoryProvider yields IConfigUseCases.
  private final Provider<IPrefsUseCases> preferencesRepositoryProvider;

  private final Provider<IGeoSearchRepository> geoSearchRepositoryProvider;

  private final Provider<IConfigUseCases> configRepositoryProvider;

  private final Provider<Context> contextProvider;

  public GeoSearchUseCasesImpl_Factory(Provider<UserUseCases> userUserUseCasesProvider,
      Provider<IPrefsUseCases> preferencesRepositoryProvider,
      Provider<IGeoSearchRepository> geoSearchRepositoryProvider,
      Provider<IConfigUseCases> configRepositoryProvider, Provider<Context> contextProvider) {
    this.userUserUseCasesProvider = userUserUseCasesProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.geoSearchRepositoryProvider = geoSearchRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GeoSearchUseCasesImpl get() {
    // Java evaluates arguments left to right, so the providers are queried in this order. The
    // order must match newInstance's parameter list, since each position has its own type.
    return newInstance(userUserUseCasesProvider.get(), preferencesRepositoryProvider.get(), geoSearchRepositoryProvider.get(), configRepositoryProvider.get(), contextProvider.get());
  }

  public static GeoSearchUseCasesImpl_Factory create(
      Provider<UserUseCases> userUserUseCasesProvider,
      Provider<IPrefsUseCases> preferencesRepositoryProvider,
      Provider<IGeoSearchRepository> geoSearchRepositoryProvider,
      Provider<IConfigUseCases> configRepositoryProvider, Provider<Context> contextProvider) {
    return new GeoSearchUseCasesImpl_Factory(userUserUseCasesProvider, preferencesRepositoryProvider, geoSearchRepositoryProvider, configRepositoryProvider, contextProvider);
  }

  public static GeoSearchUseCasesImpl newInstance(UserUseCases userUseCases,
      IPrefsUseCases preferencesRepository, IGeoSearchRepository geoSearchRepository,
      IConfigUseCases configRepository, Context context) {
    return new GeoSearchUseCasesImpl(userUseCases, preferencesRepository, geoSearchRepository, configRepository, context);
  }
}
