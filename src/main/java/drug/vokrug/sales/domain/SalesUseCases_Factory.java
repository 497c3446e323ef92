/*
 * Assembles SalesUseCases from five dependencies: a sales repository, date-time use cases, config
 * use cases, prefs use cases and the current user info. create() only stores the Providers. get()
 * and provideInstance resolve all five and build a new SalesUseCases, while newSalesUseCases
 * accepts the five values already resolved.
 */
package drug.vokrug.sales.domain;

import dagger.internal.Factory;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.prefs.domain.IPrefsUseCases;

import javax.inject.Provider;

public final class SalesUseCases_Factory implements Factory<SalesUseCases> {
  /**
   * Declared against the ISalesRepository interface, so the implementation injected here depends
   * on what the component binds to that interface.
   */
  private final Provider<ISalesRepository> repositoryProvider;

  private final Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IPrefsUseCases> prefsUseCasesProvider;

  /**
   * Supplies a CurrentUserInfo object at construction time; SalesUseCases receives whatever this
   * Provider returns when get() runs.
   */
  private final Provider<CurrentUserInfo> currentUserInfoProvider;

  public SalesUseCases_Factory(Provider<ISalesRepository> repositoryProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider,
      Provider<CurrentUserInfo> currentUserInfoProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.prefsUseCasesProvider = prefsUseCasesProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
  }

  /**
   * Each call resolves every Provider anew and returns a separate SalesUseCases, so this factory
   * holds no instance between calls.
   */
  @Override
  public SalesUseCases get() {
    return provideInstance(repositoryProvider, dateTimeUseCasesProvider, configUseCasesProvider, prefsUseCasesProvider, currentUserInfoProvider);
  }

  /**
   * The Providers are resolved left to right in the constructor's argument order: repository,
   * date-time, config, prefs, user info. An exception from any of them aborts the construction.
   */
  public static SalesUseCases provideInstance(
      Provider<ISalesRepository> repositoryProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider,
      Provider<CurrentUserInfo> currentUserInfoProvider) {
    return new SalesUseCases(repositoryProvider.get(), dateTimeUseCasesProvider.get(), configUseCasesProvider.get(), prefsUseCasesProvider.get(), currentUserInfoProvider.get());
  }

  /**
   * Stores the five Providers without calling them, which lets a component wire this factory
   * before any of the dependencies exist.
   */
  public static SalesUseCases_Factory create(
      Provider<ISalesRepository> repositoryProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider,
      Provider<CurrentUserInfo> currentUserInfoProvider) {
    return new SalesUseCases_Factory(repositoryProvider, dateTimeUseCasesProvider, configUseCasesProvider, prefsUseCasesProvider, currentUserInfoProvider);
  }

  /**
   * Takes the five dependencies directly and passes them to the constructor in the same order.
   */
  public static SalesUseCases newSalesUseCases(ISalesRepository repository,
      IDateTimeUseCases dateTimeUseCases, IConfigUseCases configUseCases,
      IPrefsUseCases prefsUseCases, CurrentUserInfo currentUserInfo) {
    return new SalesUseCases(repository, dateTimeUseCases, configUseCases, prefsUseCases, currentUserInfo);
  }
}
