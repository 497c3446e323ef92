/*
 * Dagger members injector for AuthFragment. It keeps one Provider per injected field, and nothing
 * is resolved when it is built. Each injectMembers call asks every provider for an instance and
 * assigns it through the matching static setter. Because the setters are static and write the
 * fields directly, subclass injectors can reuse them, and the fields must be visible within the
 * package.
 */
package drug.vokrug.activity.auth;

import dagger.MembersInjector;
import drug.vokrug.ICommonNavigator;
import drug.vokrug.auth.domain.IAuthSocialRegStatSourceProvider;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.auth.presentation.IAuthNavigator;
import drug.vokrug.stats.IAuthStatUseCase;
import javax.inject.Provider;

/**
 * Sets AuthFragment's injected fields; the injectors of its subclasses call its static setters
 * for the inherited fields.
 */
public final class AuthFragment_MembersInjector implements MembersInjector<AuthFragment> {
  /**
   * Whether get() returns a shared or a fresh instance depends on the binding's scope, not on this
   * class.
   */
  private final Provider<IAuthUseCases> authUseCasesProvider;

  private final Provider<IAuthNavigator> authNavigatorProvider;

  private final Provider<IAuthSocialRegStatSourceProvider> authSocialRegStatSourceProvider;

  private final Provider<IAuthStatUseCase> authStatUseCaseProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  public AuthFragment_MembersInjector(Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IAuthNavigator> authNavigatorProvider,
      Provider<IAuthSocialRegStatSourceProvider> authSocialRegStatSourceProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider,
      Provider<ICommonNavigator> commonNavigatorProvider) {
    this.authUseCasesProvider = authUseCasesProvider;
    this.authNavigatorProvider = authNavigatorProvider;
    this.authSocialRegStatSourceProvider = authSocialRegStatSourceProvider;
    this.authStatUseCaseProvider = authStatUseCaseProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
  }

  /**
   * The factory only stores the providers, so creating the injector never triggers any dependency.
   */
  public static MembersInjector<AuthFragment> create(Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IAuthNavigator> authNavigatorProvider,
      Provider<IAuthSocialRegStatSourceProvider> authSocialRegStatSourceProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider,
      Provider<ICommonNavigator> commonNavigatorProvider) {
    return new AuthFragment_MembersInjector(authUseCasesProvider, authNavigatorProvider,
        authSocialRegStatSourceProvider, authStatUseCaseProvider, commonNavigatorProvider);
  }

  @Override
  public void injectMembers(AuthFragment instance) {
    // The providers are queried in field order, one get() per field on each injection. A provider
    // that fails stops the remaining assignments.
    injectAuthUseCases(instance, authUseCasesProvider.get());
    injectAuthNavigator(instance, authNavigatorProvider.get());
    injectAuthSocialRegStatSourceProvider(instance, authSocialRegStatSourceProvider.get());
    injectAuthStatUseCase(instance, authStatUseCaseProvider.get());
    injectCommonNavigator(instance, commonNavigatorProvider.get());
  }

  /**
   * The setter assigns whatever it is given, including null, and does no checks.
   */
  public static void injectAuthUseCases(AuthFragment instance, IAuthUseCases authUseCases) {
    instance.authUseCases = authUseCases;
  }

  public static void injectAuthNavigator(AuthFragment instance, IAuthNavigator authNavigator) {
    instance.authNavigator = authNavigator;
  }

  public static void injectAuthSocialRegStatSourceProvider(AuthFragment instance,
      IAuthSocialRegStatSourceProvider authSocialRegStatSourceProvider) {
    instance.authSocialRegStatSourceProvider = authSocialRegStatSourceProvider;
  }

  public static void injectAuthStatUseCase(AuthFragment instance,
      IAuthStatUseCase authStatUseCase) {
    instance.authStatUseCase = authStatUseCase;
  }

  public static void injectCommonNavigator(AuthFragment instance,
      ICommonNavigator commonNavigator) {
    instance.commonNavigator = commonNavigator;
  }
}
