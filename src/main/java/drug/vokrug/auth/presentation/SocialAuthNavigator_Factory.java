/*
 * Builds SocialAuthNavigator instances from five dependencies: config use cases, two
 * platform-specific auth navigators, the common navigator and the auth stat use case. get()
 * resolves each provider in order and passes the values to newInstance, which calls the
 * SocialAuthNavigator constructor. The constructor and create only store the providers.
 */
package drug.vokrug.auth.presentation;

import com.lannetia.auth.social.presentation.IMobileServiceAuthNavigator;
import com.lannetia.auth.social.presentation.YandexAuthNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.stats.IAuthStatUseCase;

public final class SocialAuthNavigator_Factory implements Factory<SocialAuthNavigator> {
  /**
   * This and the next four providers correspond one-to-one to SocialAuthNavigator's constructor
   * parameters.
   */
  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IMobileServiceAuthNavigator> mobileServiceAuthNavigatorProvider;

  /**
   * A concrete YandexAuthNavigator provider, unlike the interface-typed
   * IMobileServiceAuthNavigator provider above it.
   */
  private final Provider<YandexAuthNavigator> yandexAuthNavigatorProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  private final Provider<IAuthStatUseCase> authStatUseCaseProvider;

  public SocialAuthNavigator_Factory(Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IMobileServiceAuthNavigator> mobileServiceAuthNavigatorProvider,
      Provider<YandexAuthNavigator> yandexAuthNavigatorProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider) {
    this.configUseCasesProvider = configUseCasesProvider;
    this.mobileServiceAuthNavigatorProvider = mobileServiceAuthNavigatorProvider;
    this.yandexAuthNavigatorProvider = yandexAuthNavigatorProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.authStatUseCaseProvider = authStatUseCaseProvider;
  }

  @Override
  public SocialAuthNavigator get() {
    // Each get() resolves all five providers in argument order and returns a newly constructed
    // navigator, with no caching here.
    return newInstance(configUseCasesProvider.get(), mobileServiceAuthNavigatorProvider.get(), yandexAuthNavigatorProvider.get(), commonNavigatorProvider.get(), authStatUseCaseProvider.get());
  }

  public static SocialAuthNavigator_Factory create(
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IMobileServiceAuthNavigator> mobileServiceAuthNavigatorProvider,
      Provider<YandexAuthNavigator> yandexAuthNavigatorProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider) {
    return new SocialAuthNavigator_Factory(configUseCasesProvider, mobileServiceAuthNavigatorProvider, yandexAuthNavigatorProvider, commonNavigatorProvider, authStatUseCaseProvider);
  }

  public static SocialAuthNavigator newInstance(IConfigUseCases configUseCases,
      IMobileServiceAuthNavigator mobileServiceAuthNavigator,
      YandexAuthNavigator yandexAuthNavigator, ICommonNavigator commonNavigator,
      IAuthStatUseCase authStatUseCase) {
    // The parameter order here must track the SocialAuthNavigator constructor. A provider that
    // throws in get() stops the call before this line runs.
    return new SocialAuthNavigator(configUseCases, mobileServiceAuthNavigator, yandexAuthNavigator, commonNavigator, authStatUseCase);
  }
}
