/*
 * Builds StreamerOnboardingStoriesUseCase for Dagger from four dependencies: the stories
 * repository, the prefs use cases, the resource loader use cases and the config use cases.
 * create() wraps the four providers in a factory. get() draws one value from each and passes them
 * to newInstance, which calls the constructor directly, so each get() yields a new use case.
 */
package drug.vokrug.stories.domain.onboarding;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.server.data.loading.IResourceLoaderUseCases;
import drug.vokrug.stories.domain.IStoriesRepository;

public final class StreamerOnboardingStoriesUseCase_Factory implements Factory<StreamerOnboardingStoriesUseCase> {
  private final Provider<IStoriesRepository> storiesRepositoryProvider;

  private final Provider<IPrefsUseCases> prefsUseCasesProvider;

  private final Provider<IResourceLoaderUseCases> resourceLoaderProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  public StreamerOnboardingStoriesUseCase_Factory(
      Provider<IStoriesRepository> storiesRepositoryProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider,
      Provider<IResourceLoaderUseCases> resourceLoaderProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    this.storiesRepositoryProvider = storiesRepositoryProvider;
    this.prefsUseCasesProvider = prefsUseCasesProvider;
    this.resourceLoaderProvider = resourceLoaderProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public StreamerOnboardingStoriesUseCase get() {
    // Arguments go by position in the constructor's order: repository, prefs, resource loader,
    // then config. Each provider is asked once per call.
    return newInstance(storiesRepositoryProvider.get(), prefsUseCasesProvider.get(), resourceLoaderProvider.get(), configUseCasesProvider.get());
  }

  public static StreamerOnboardingStoriesUseCase_Factory create(
      Provider<IStoriesRepository> storiesRepositoryProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider,
      Provider<IResourceLoaderUseCases> resourceLoaderProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new StreamerOnboardingStoriesUseCase_Factory(storiesRepositoryProvider, prefsUseCasesProvider, resourceLoaderProvider, configUseCasesProvider);
  }

  /**
   * Lets code that already holds all four dependencies build the use case without providers; get()
   * ends here after resolving them.
   */
  public static StreamerOnboardingStoriesUseCase newInstance(IStoriesRepository storiesRepository,
      IPrefsUseCases prefsUseCases, IResourceLoaderUseCases resourceLoader,
      IConfigUseCases configUseCases) {
    return new StreamerOnboardingStoriesUseCase(storiesRepository, prefsUseCases, resourceLoader, configUseCases);
  }
}
