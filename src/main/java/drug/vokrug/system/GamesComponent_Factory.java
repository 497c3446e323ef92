/*
 * A Dagger factory that builds GamesComponent from five providers. It stores the providers at
 * construction. Each get call asks every provider for a value and calls the constructor, so this
 * class caches no instance, and any scoping must come from whatever holds the factory. The static
 * create method is an equivalent way to construct it.
 */
package drug.vokrug.system;

import android.content.Context;

import dagger.internal.Factory;

import drug.vokrug.activity.material.main.StackHolder;
import drug.vokrug.system.auth.AuthStorage;
import drug.vokrug.system.component.ClientComponent;

import javax.inject.Provider;

public final class GamesComponent_Factory implements Factory<GamesComponent> {
  private final Provider<AuthStorage> authStorageProvider;

  private final Provider<ClientComponent> clientComponentProvider;

  private final Provider<StackHolder> stackHolderProvider;

  private final Provider<IClientCore> coreProvider;

  private final Provider<Context> contextProvider;

  public GamesComponent_Factory(Provider<AuthStorage> authStorageProvider, Provider<ClientComponent> clientComponentProvider, Provider<StackHolder> stackHolderProvider, Provider<IClientCore> coreProvider, Provider<Context> contextProvider) {  
    this.authStorageProvider = authStorageProvider;
    this.clientComponentProvider = clientComponentProvider;
    this.stackHolderProvider = stackHolderProvider;
    this.coreProvider = coreProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GamesComponent get() {    
    // Argument order must match GamesComponent's constructor: auth storage, client component,
    // stack holder, core, then context.
    return new GamesComponent(authStorageProvider.get(), clientComponentProvider.get(), stackHolderProvider.get(), coreProvider.get(), contextProvider.get());
  }

  public static Factory<GamesComponent> create(Provider<AuthStorage> authStorageProvider, Provider<ClientComponent> clientComponentProvider, Provider<StackHolder> stackHolderProvider, Provider<IClientCore> coreProvider, Provider<Context> contextProvider) {  
    return new GamesComponent_Factory(authStorageProvider, clientComponentProvider, stackHolderProvider, coreProvider, contextProvider);
  }
}
