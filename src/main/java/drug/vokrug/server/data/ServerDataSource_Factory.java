/*
 * Dagger factory producing a ServerDataSource from a CommandQueueComponent and a ClientComponent,
 * resolving both providers again on every get() call. Whether those providers return shared or new
 * instances depends on how they are bound, not on this class.
 */
package drug.vokrug.server.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerDataSource_Factory implements Factory<ServerDataSource> {
  private final Provider<CommandQueueComponent> queueProvider;

  private final Provider<ClientComponent> clientComponentProvider;

  public ServerDataSource_Factory(Provider<CommandQueueComponent> queueProvider, Provider<ClientComponent> clientComponentProvider) {  
    this.queueProvider = queueProvider;
    this.clientComponentProvider = clientComponentProvider;
  }

  public static ServerDataSource_Factory create(Provider<CommandQueueComponent> queueProvider, Provider<ClientComponent> clientComponentProvider) {
    return new ServerDataSource_Factory(queueProvider, clientComponentProvider);
  }

  public static ServerDataSource newInstance(CommandQueueComponent queue, ClientComponent clientComponent) {
    return new ServerDataSource(queue, clientComponent);
  }

  @Override
  public ServerDataSource get() {
    // The queue is resolved before the client component, and the values are passed by position, so
    // their order must match the ServerDataSource constructor.
    return newInstance(queueProvider.get(), clientComponentProvider.get());
  }
}
