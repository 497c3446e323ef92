/*
 * Supplies StreamFansUseCasesImpl from four providers: the fans rating repository, user use cases,
 * prefs use cases and config use cases. The providers are captured by create() or the constructor
 * and are read only inside get(), which passes the resolved objects to newInstance() in
 * constructor order. newInstance() lets code that already holds the four dependencies build the
 * use case without providers.
 */
package drug.vokrug.video.domain;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.user.IUserUseCases;

import dagger.internal.Factory;

public final class StreamFansUseCasesImpl_Factory implements Factory<StreamFansUseCasesImpl> {
  /**
   * The four provider fields are final and set once; nothing checks them for null here, so a null
   * provider shows up as an exception inside get().
   */
  private final javax.inject.Provider<IVideoStreamFansRatingRepository> repositoryProvider;

  private final javax.inject.Provider<IUserUseCases> userUseCasesProvider;

  private final javax.inject.Provider<IPrefsUseCases> prefsUseCasesProvider;

  private final javax.inject.Provider<IConfigUseCases> configUseCasesProvider;

  public StreamFansUseCasesImpl_Factory(
      javax.inject.Provider<IVideoStreamFansRatingRepository> repositoryProvider,
      javax.inject.Provider<IUserUseCases> userUseCasesProvider,
      javax.inject.Provider<IPrefsUseCases> prefsUseCasesProvider,
      javax.inject.Provider<IConfigUseCases> configUseCasesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.prefsUseCasesProvider = prefsUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  public static StreamFansUseCasesImpl_Factory create(
      javax.inject.Provider<IVideoStreamFansRatingRepository> repositoryProvider,
      javax.inject.Provider<IUserUseCases> userUseCasesProvider,
      javax.inject.Provider<IPrefsUseCases> prefsUseCasesProvider,
      javax.inject.Provider<IConfigUseCases> configUseCasesProvider) {
    return new StreamFansUseCasesImpl_Factory(repositoryProvider, userUseCasesProvider, prefsUseCasesProvider, configUseCasesProvider);
  }

  public static StreamFansUseCasesImpl newInstance(IVideoStreamFansRatingRepository repository,
      IUserUseCases userUseCases, IPrefsUseCases prefsUseCases, IConfigUseCases configUseCases) {
    return new StreamFansUseCasesImpl(repository, userUseCases, prefsUseCases, configUseCases);
  }

  @Override
  public StreamFansUseCasesImpl get() {
    // The providers are resolved in field order, repository first, and every call returns a fresh
    // StreamFansUseCasesImpl.
    return newInstance(repositoryProvider.get(), userUseCasesProvider.get(), prefsUseCasesProvider.get(), configUseCasesProvider.get());
  }
}
