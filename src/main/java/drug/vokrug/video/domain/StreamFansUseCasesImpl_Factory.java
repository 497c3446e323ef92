package drug.vokrug.video.domain;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.user.IUserUseCases;

import ad.Factory;

/**
 * Builds StreamFansUseCasesImpl from four providers. Each get() queries every provider again and
 * constructs a fresh object.
 */
public final class StreamFansUseCasesImpl_Factory implements Factory<StreamFansUseCasesImpl> {
  private final dn.Provider<IVideoStreamFansRatingRepository> repositoryProvider;

  private final dn.Provider<IUserUseCases> userUseCasesProvider;

  private final dn.Provider<IPrefsUseCases> prefsUseCasesProvider;

  private final dn.Provider<IConfigUseCases> configUseCasesProvider;

  public StreamFansUseCasesImpl_Factory(
      dn.Provider<IVideoStreamFansRatingRepository> repositoryProvider,
      dn.Provider<IUserUseCases> userUseCasesProvider,
      dn.Provider<IPrefsUseCases> prefsUseCasesProvider,
      dn.Provider<IConfigUseCases> configUseCasesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.prefsUseCasesProvider = prefsUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  public static StreamFansUseCasesImpl_Factory create(
      dn.Provider<IVideoStreamFansRatingRepository> repositoryProvider,
      dn.Provider<IUserUseCases> userUseCasesProvider,
      dn.Provider<IPrefsUseCases> prefsUseCasesProvider,
      dn.Provider<IConfigUseCases> configUseCasesProvider) {
    return new StreamFansUseCasesImpl_Factory(repositoryProvider, userUseCasesProvider, prefsUseCasesProvider, configUseCasesProvider);
  }

  /**
   * Parameter order follows the constructor: fans-rating repository, user, prefs, config. This
   * allows a direct build with ready-made dependencies.
   */
  public static StreamFansUseCasesImpl newInstance(IVideoStreamFansRatingRepository repository,
      IUserUseCases userUseCases, IPrefsUseCases prefsUseCases, IConfigUseCases configUseCases) {
    return new StreamFansUseCasesImpl(repository, userUseCases, prefsUseCases, configUseCases);
  }

  @Override
  public StreamFansUseCasesImpl get() {
    // Providers are queried in field order. Any exception from one of them propagates out of get()
    // before construction starts.
    return newInstance(repositoryProvider.get(), userUseCasesProvider.get(), prefsUseCasesProvider.get(), configUseCasesProvider.get());
  }
}
