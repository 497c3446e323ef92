/*
 * Builds StateComponent instances for dependency injection. Each get call takes a Context from the
 * provider, passes it to the constructor, then runs the members injector on the new object before
 * returning it.
 */
package drug.vokrug.system.component;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class StateComponent_Factory implements Factory<StateComponent> {
  private final MembersInjector<StateComponent> stateComponentMembersInjector;
  private final Provider<Context> contextProvider;

  public StateComponent_Factory(
      MembersInjector<StateComponent> stateComponentMembersInjector,
      Provider<Context> contextProvider) {  
    this.stateComponentMembersInjector = stateComponentMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public StateComponent get() {  
    // A new instance is built on every call; this class keeps no reference to it.
    StateComponent instance = new StateComponent(contextProvider.get());
    stateComponentMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<StateComponent> create(
      MembersInjector<StateComponent> stateComponentMembersInjector,
      Provider<Context> contextProvider) {  
    return new StateComponent_Factory(stateComponentMembersInjector, contextProvider);
  }
}
