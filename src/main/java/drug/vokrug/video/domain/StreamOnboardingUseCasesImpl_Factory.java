/*
 * Supplies StreamOnboardingUseCasesImpl from four providers: config, prefs, user and stream
 * moderator use cases. get() resolves them in that order and passes them to newInstance(), which
 * calls the constructor directly, while create() only stores the providers. The moderators
 * dependency is requested only as the IVideoStreamModeratorsUseCases interface, so any binding for
 * that type can satisfy it.
 */
package drug.vokrug.video.domain;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.user.IUserUseCases;

import dagger.internal.Factory;

public final class StreamOnboardingUseCasesImpl_Factory implements Factory<StreamOnboardingUseCasesImpl> {
  private final javax.inject.Provider<IConfigUseCases> configUseCasesProvider;

  private final javax.inject.Provider<IPrefsUseCases> prefUseCasesProvider;

  private final javax.inject.Provider<IUserUseCases> userUseCasesProvider;

  private final javax.inject.Provider<IVideoStreamModeratorsUseCases> moderatorsUseCasesProvider;

  public StreamOnboardingUseCasesImpl_Factory(
      javax.inject.Provider<IConfigUseCases> configUseCasesProvider,
      javax.inject.Provider<IPrefsUseCases> prefUseCasesProvider,
      javax.inject.Provider<IUserUseCases> userUseCasesProvider,
      javax.inject.Provider<IVideoStreamModeratorsUseCases> moderatorsUseCasesProvider) {
    this.configUseCasesProvider = configUseCasesProvider;
    this.prefUseCasesProvider = prefUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.moderatorsUseCasesProvider = moderatorsUseCasesProvider;
  }

  public static StreamOnboardingUseCasesImpl_Factory create(
      javax.inject.Provider<IConfigUseCases> configUseCasesProvider,
      javax.inject.Provider<IPrefsUseCases> prefUseCasesProvider,
      javax.inject.Provider<IUserUseCases> userUseCasesProvider,
      javax.inject.Provider<IVideoStreamModeratorsUseCases> moderatorsUseCasesProvider) {
    return new StreamOnboardingUseCasesImpl_Factory(configUseCasesProvider, prefUseCasesProvider, userUseCasesProvider, moderatorsUseCasesProvider);
  }

  /**
   * The parameter order of config, prefs, user and moderators mirrors the constructor; all four
   * are distinct interface types, so a mismatch would not compile.
   */
  public static StreamOnboardingUseCasesImpl newInstance(IConfigUseCases configUseCases,
      IPrefsUseCases prefUseCases, IUserUseCases userUseCases,
      IVideoStreamModeratorsUseCases moderatorsUseCases) {
    return new StreamOnboardingUseCasesImpl(configUseCases, prefUseCases, userUseCases, moderatorsUseCases);
  }

  @Override
  public StreamOnboardingUseCasesImpl get() {
    // Each call yields a new instance, and the moderators provider is called last, after the other
    // three.
    return newInstance(configUseCasesProvider.get(), prefUseCasesProvider.get(), userUseCasesProvider.get(), moderatorsUseCasesProvider.get());
  }
}
