package drug.vokrug.auth.presentation;

import com.lannetia.auth.social.presentation.IMobileServiceAuthNavigator;
import com.lannetia.auth.social.presentation.YandexAuthNavigator;

import ad.c_2;

import dn.a_2;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.stats.IAuthStatUseCase;

/**
 * Builds a new SocialAuthNavigator on each get() from five dependencies, including both the
 * mobile-service and the Yandex auth navigator.
 */
public final class SocialAuthNavigator_Factory implements c_2<SocialAuthNavigator> {
  private final a_2<IConfigUseCases> configUseCasesProvider;

  private final a_2<IMobileServiceAuthNavigator> mobileServiceAuthNavigatorProvider;

  private final a_2<YandexAuthNavigator> yandexAuthNavigatorProvider;

  private final a_2<ICommonNavigator> commonNavigatorProvider;

  private final a_2<IAuthStatUseCase> authStatUseCaseProvider;

  public SocialAuthNavigator_Factory(a_2<IConfigUseCases> configUseCasesProvider,
      a_2<IMobileServiceAuthNavigator> mobileServiceAuthNavigatorProvider,
      a_2<YandexAuthNavigator> yandexAuthNavigatorProvider,
      a_2<ICommonNavigator> commonNavigatorProvider,
      a_2<IAuthStatUseCase> authStatUseCaseProvider) {
    this.configUseCasesProvider = configUseCasesProvider;
    this.mobileServiceAuthNavigatorProvider = mobileServiceAuthNavigatorProvider;
    this.yandexAuthNavigatorProvider = yandexAuthNavigatorProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.authStatUseCaseProvider = authStatUseCaseProvider;
  }

  @Override
  public SocialAuthNavigator get() {
    // Both social auth navigators are fetched on every call, whichever one the new navigator later
    // uses.
    return newInstance(configUseCasesProvider.get(), mobileServiceAuthNavigatorProvider.get(), yandexAuthNavigatorProvider.get(), commonNavigatorProvider.get(), authStatUseCaseProvider.get());
  }

  public static SocialAuthNavigator_Factory create(
      a_2<IConfigUseCases> configUseCasesProvider,
      a_2<IMobileServiceAuthNavigator> mobileServiceAuthNavigatorProvider,
      a_2<YandexAuthNavigator> yandexAuthNavigatorProvider,
      a_2<ICommonNavigator> commonNavigatorProvider,
      a_2<IAuthStatUseCase> authStatUseCaseProvider) {
    return new SocialAuthNavigator_Factory(configUseCasesProvider, mobileServiceAuthNavigatorProvider, yandexAuthNavigatorProvider, commonNavigatorProvider, authStatUseCaseProvider);
  }

  /**
   * Builds the navigator from ready values without provider objects. Parameters keep the
   * constructor's order, which create and the factory constructor also follow.
   */
  public static SocialAuthNavigator newInstance(IConfigUseCases configUseCases,
      IMobileServiceAuthNavigator mobileServiceAuthNavigator,
      YandexAuthNavigator yandexAuthNavigator, ICommonNavigator commonNavigator,
      IAuthStatUseCase authStatUseCase) {
    return new SocialAuthNavigator(configUseCases, mobileServiceAuthNavigator, yandexAuthNavigator, commonNavigator, authStatUseCase);
  }
}
