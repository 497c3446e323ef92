/*
 * Builds OnlineStatusUseCases for dependency injection: create stores two providers, and each get
 * call pulls a user use-cases object and a friends use-cases object from them and passes both to
 * newInstance, which calls the constructor. Nothing is cached in the factory, so every get yields
 * a new use-cases object.
 */
package drug.vokrug.onlinestatus.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserUseCases;

public final class OnlineStatusUseCases_Factory implements Factory {
  private final Provider userUseCasesProvider;
  private final Provider friendsUseCasesProvider;

  public OnlineStatusUseCases_Factory(Provider userUseCasesProvider,
      Provider friendsUseCasesProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.friendsUseCasesProvider = friendsUseCasesProvider;
  }

  public static OnlineStatusUseCases_Factory create(Provider userUseCasesProvider,
      Provider friendsUseCasesProvider) {
    return new OnlineStatusUseCases_Factory(userUseCasesProvider, friendsUseCasesProvider);
  }

  public static OnlineStatusUseCases newInstance(IUserUseCases userUseCases,
      IFriendsUseCases friendsUseCases) {
    return new OnlineStatusUseCases(userUseCases, friendsUseCases);
  }

  @Override
  public OnlineStatusUseCases get() {
    // The casts are needed because both providers are raw; a provider that returns a different
    // type makes this line throw ClassCastException.
    return newInstance((IUserUseCases) userUseCasesProvider.get(), (IFriendsUseCases) friendsUseCasesProvider.get());
  }
}
