/*
 * Builds InterestsTagsUseCases for Dagger by pulling a user use-cases object, a config use-cases
 * object and a tags repository from three providers held since construction. get() resolves the
 * providers and hands their results to newInstance, the one place here that calls the constructor;
 * create() is a static alternative to the public constructor.
 */
package drug.vokrug.profile.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.user.IUserUseCases;

public final class InterestsTagsUseCases_Factory implements Factory<InterestsTagsUseCases> {
  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IInterestsTagsRepository> repositoryProvider;

  public InterestsTagsUseCases_Factory(Provider<IUserUseCases> userUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IInterestsTagsRepository> repositoryProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InterestsTagsUseCases get() {
    // Providers are resolved on every call, in constructor-argument order, so each get() yields a
    // new InterestsTagsUseCases built from whatever the providers return at that moment.
    return newInstance(userUseCasesProvider.get(), configUseCasesProvider.get(), repositoryProvider.get());
  }

  public static InterestsTagsUseCases_Factory create(
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IInterestsTagsRepository> repositoryProvider) {
    return new InterestsTagsUseCases_Factory(userUseCasesProvider, configUseCasesProvider, repositoryProvider);
  }

  public static InterestsTagsUseCases newInstance(IUserUseCases userUseCases,
      IConfigUseCases configUseCases, IInterestsTagsRepository repository) {
    return new InterestsTagsUseCases(userUseCases, configUseCases, repository);
  }
}
