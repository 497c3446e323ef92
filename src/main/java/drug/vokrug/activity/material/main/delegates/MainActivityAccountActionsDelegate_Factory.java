/*
 * Builds MainActivityAccountActionsDelegate objects for Dagger from two providers it holds, one
 * for account use cases and one for the account-actions navigator. The create method wraps the
 * providers in a factory. The get method pulls a value from each provider and hands both to
 * newInstance, so injected and direct construction pass through the same constructor call.
 */
package drug.vokrug.activity.material.main.delegates;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.account.IAccountUseCases;
import drug.vokrug.phone.presentation.IAccountActionsNavigator;

public final class MainActivityAccountActionsDelegate_Factory implements Factory<MainActivityAccountActionsDelegate> {
  private final Provider<IAccountUseCases> accountUseCasesProvider;

  private final Provider<IAccountActionsNavigator> accountActionsNavigatorProvider;

  public MainActivityAccountActionsDelegate_Factory(
      Provider<IAccountUseCases> accountUseCasesProvider,
      Provider<IAccountActionsNavigator> accountActionsNavigatorProvider) {
    this.accountUseCasesProvider = accountUseCasesProvider;
    this.accountActionsNavigatorProvider = accountActionsNavigatorProvider;
  }

  @Override
  public MainActivityAccountActionsDelegate get() {
    // Both providers are queried again on each call, and the factory caches nothing, so whether
    // the delegate shares its collaborators depends only on how each provider is scoped.
    return newInstance(accountUseCasesProvider.get(), accountActionsNavigatorProvider.get());
  }

  public static MainActivityAccountActionsDelegate_Factory create(
      Provider<IAccountUseCases> accountUseCasesProvider,
      Provider<IAccountActionsNavigator> accountActionsNavigatorProvider) {
    return new MainActivityAccountActionsDelegate_Factory(accountUseCasesProvider, accountActionsNavigatorProvider);
  }

  public static MainActivityAccountActionsDelegate newInstance(
      IAccountUseCases accountUseCases, IAccountActionsNavigator accountActionsNavigator) {
    return new MainActivityAccountActionsDelegate(accountUseCases, accountActionsNavigator);
  }
}
