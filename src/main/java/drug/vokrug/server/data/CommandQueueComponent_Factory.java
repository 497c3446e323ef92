/*
 * Dagger factory that builds a new CommandQueueComponent on each get(), taking a ClientComponent
 * from its provider at that moment.
 */
package drug.vokrug.server.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommandQueueComponent_Factory implements Factory<CommandQueueComponent> {
  private final Provider<ClientComponent> clientProvider;

  public CommandQueueComponent_Factory(Provider<ClientComponent> clientProvider) {  
    this.clientProvider = clientProvider;
  }

  public static CommandQueueComponent_Factory create(Provider<ClientComponent> clientProvider) {
    return new CommandQueueComponent_Factory(clientProvider);
  }

  /**
   * Static path that skips the provider, so callers can pass a client they have already resolved.
   */
  public static CommandQueueComponent newInstance(ClientComponent client) {
    return new CommandQueueComponent(client);
  }

  @Override
  public CommandQueueComponent get() {
    return newInstance(clientProvider.get());
  }
}
