/*
 * Builds GamesComponent instances from four dependencies: an AuthStorage, an AppClientComponent, a
 * StackHolder and an Android Context. The factory holds Provider objects and resolves each one
 * only when get() is called. It then hands the four values to the GamesComponent constructor
 * through provideInstance. create() wraps a set of providers in a new factory, while
 * newGamesComponent() skips providers and builds directly from values already in hand. Nothing is
 * cached here, so every get() call yields a new GamesComponent.
 */
package drug.vokrug.system.games;

import android.content.Context;

import dagger.internal.Factory;

import drug.vokrug.activity.material.main.StackHolder;
import drug.vokrug.system.auth.AuthStorage;
import drug.vokrug.system.component.AppClientComponent;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class GamesComponent_Factory implements Factory<GamesComponent> {
  private final Provider<AuthStorage> authStorageProvider;

  private final Provider<AppClientComponent> clientComponentProvider;

  private final Provider<StackHolder> stackHolderProvider;

  private final Provider<Context> contextProvider;

  public GamesComponent_Factory(
      Provider<AuthStorage> authStorageProvider,
      Provider<AppClientComponent> clientComponentProvider,
      Provider<StackHolder> stackHolderProvider,
      Provider<Context> contextProvider) {
    this.authStorageProvider = authStorageProvider;
    this.clientComponentProvider = clientComponentProvider;
    this.stackHolderProvider = stackHolderProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GamesComponent get() {
    // Delegates to the static provideInstance, so the instance path and the static path share one
    // construction step.
    return provideInstance(authStorageProvider, clientComponentProvider, stackHolderProvider, contextProvider);
  }

  public static GamesComponent provideInstance(
      Provider<AuthStorage> authStorageProvider,
      Provider<AppClientComponent> clientComponentProvider,
      Provider<StackHolder> stackHolderProvider,
      Provider<Context> contextProvider) {
    // Each provider is queried at this point, in constructor order. Whatever scoping a provider
    // applies decides whether those dependencies are shared between components.
    return new GamesComponent(authStorageProvider.get(), clientComponentProvider.get(), stackHolderProvider.get(), contextProvider.get());
  }

  public static GamesComponent_Factory create(
      Provider<AuthStorage> authStorageProvider,
      Provider<AppClientComponent> clientComponentProvider,
      Provider<StackHolder> stackHolderProvider,
      Provider<Context> contextProvider) {
    return new GamesComponent_Factory(authStorageProvider, clientComponentProvider, stackHolderProvider, contextProvider);
  }

  public static GamesComponent newGamesComponent(AuthStorage authStorage,
      AppClientComponent clientComponent, StackHolder stackHolder, Context context) {
    return new GamesComponent(authStorage, clientComponent, stackHolder, context);
  }
}
