/*
 * Dagger factory for ClientComponent: each get() pulls the four constructor dependencies from
 * their providers, constructs a new instance, then runs the members injector on it.
 */
package drug.vokrug.system.component;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import drug.vokrug.system.IClientCore;

import javax.inject.Provider;

public final class ClientComponent_Factory implements Factory<ClientComponent> {
  private final MembersInjector<ClientComponent> clientComponentMembersInjector;

  private final Provider<IClientCore> coreProvider;

  private final Provider<Context> ctxProvider;

  private final Provider<TimerComponent> timerProvider;

  private final Provider<StateComponent> stateComponentProvider;

  public ClientComponent_Factory(
      MembersInjector<ClientComponent> clientComponentMembersInjector,
      Provider<IClientCore> coreProvider,
      Provider<Context> ctxProvider,
      Provider<TimerComponent> timerProvider,
      Provider<StateComponent> stateComponentProvider) {
    this.clientComponentMembersInjector = clientComponentMembersInjector;
    this.coreProvider = coreProvider;
    this.ctxProvider = ctxProvider;
    this.timerProvider = timerProvider;
    this.stateComponentProvider = stateComponentProvider;
  }

  @Override
  public ClientComponent get() {
    // Construction comes before member injection, so the constructor schedules the first
    // connection and registers its receiver before any injected fields are set.
    ClientComponent instance = new ClientComponent(
            coreProvider.get(),
            ctxProvider.get(),
            timerProvider.get(),
            stateComponentProvider.get());
    clientComponentMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Returns a new factory over the given providers; no dependency is resolved until get() is
   * called.
   */
  public static Factory<ClientComponent> create(
      MembersInjector<ClientComponent> clientComponentMembersInjector,
      Provider<IClientCore> coreProvider,
      Provider<Context> ctxProvider,
      Provider<TimerComponent> timerProvider,
      Provider<StateComponent> stateComponentProvider) {
    return new ClientComponent_Factory(
        clientComponentMembersInjector,
        coreProvider,
        ctxProvider,
        timerProvider,
        stateComponentProvider);
  }
}
