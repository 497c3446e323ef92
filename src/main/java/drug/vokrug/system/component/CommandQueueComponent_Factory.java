/*
 * Dagger factory that builds CommandQueueComponent: get calls the constructor with the
 * ClientComponent from its provider, then runs member injection on the new object.
 */
package drug.vokrug.system.component;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommandQueueComponent_Factory implements Factory<CommandQueueComponent> {
  private final MembersInjector<CommandQueueComponent> commandQueueComponentMembersInjector;
  private final Provider<ClientComponent> clientProvider;

  public CommandQueueComponent_Factory(
      MembersInjector<CommandQueueComponent> commandQueueComponentMembersInjector,
      Provider<ClientComponent> clientProvider) {
    this.commandQueueComponentMembersInjector = commandQueueComponentMembersInjector;
    this.clientProvider = clientProvider;
  }

  @Override
  public CommandQueueComponent get() {
    // Each get call builds a new instance, and the constructor starts its sender thread at once,
    // before member injection runs.
    CommandQueueComponent instance = new CommandQueueComponent(clientProvider.get());
    commandQueueComponentMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CommandQueueComponent> create(
      MembersInjector<CommandQueueComponent> commandQueueComponentMembersInjector,
      Provider<ClientComponent> clientProvider) {
    // Only stores both arguments; nothing is resolved until get.
    return new CommandQueueComponent_Factory(commandQueueComponentMembersInjector, clientProvider);
  }
}
