/*
 * Dagger factory for ResourceQueueComponent. Each get reads the Context and ClientComponent from
 * their providers and builds a new component, which starts its two worker threads at once; create
 * only stores the providers, and newInstance builds directly from values the caller already holds.
 */
package drug.vokrug.system.component;

import android.content.Context;

import drug.vokrug.server.data.ClientComponent;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ResourceQueueComponent_Factory implements Factory<ResourceQueueComponent> {
  private final Provider<Context> ctxProvider;

  private final Provider<ClientComponent> clientProvider;

  public ResourceQueueComponent_Factory(Provider<Context> ctxProvider,
      Provider<ClientComponent> clientProvider) {
    this.ctxProvider = ctxProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public ResourceQueueComponent get() {
    return newInstance(ctxProvider.get(), clientProvider.get());
  }

  public static ResourceQueueComponent_Factory create(Provider<Context> ctxProvider,
      Provider<ClientComponent> clientProvider) {
    return new ResourceQueueComponent_Factory(ctxProvider, clientProvider);
  }

  public static ResourceQueueComponent newInstance(Context ctx, ClientComponent client) {
    return new ResourceQueueComponent(ctx, client);
  }
}
