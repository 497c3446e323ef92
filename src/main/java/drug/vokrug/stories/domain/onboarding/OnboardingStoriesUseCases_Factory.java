/*
 * Builds OnboardingStoriesUseCases for Dagger from a stories repository and the config use cases.
 * The factory keeps both providers from construction. Each get() draws one value from each
 * provider and passes them to newInstance, which calls the constructor, so every call yields a new
 * object.
 */
package drug.vokrug.stories.domain.onboarding;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.stories.domain.IStoriesRepository;

public final class OnboardingStoriesUseCases_Factory implements Factory<OnboardingStoriesUseCases> {
  private final Provider<IStoriesRepository> storiesRepositoryProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  public OnboardingStoriesUseCases_Factory(
      Provider<IStoriesRepository> storiesRepositoryProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    this.storiesRepositoryProvider = storiesRepositoryProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public OnboardingStoriesUseCases get() {
    // Both providers are asked on every call, repository first, so their own bindings decide
    // whether the dependencies are shared between the objects built here.
    return newInstance(storiesRepositoryProvider.get(), configUseCasesProvider.get());
  }

  public static OnboardingStoriesUseCases_Factory create(
      Provider<IStoriesRepository> storiesRepositoryProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new OnboardingStoriesUseCases_Factory(storiesRepositoryProvider, configUseCasesProvider);
  }

  public static OnboardingStoriesUseCases newInstance(IStoriesRepository storiesRepository,
      IConfigUseCases configUseCases) {
    return new OnboardingStoriesUseCases(storiesRepository, configUseCases);
  }
}
