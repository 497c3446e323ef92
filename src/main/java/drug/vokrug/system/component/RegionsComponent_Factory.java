/*
 * Dagger factory for RegionsComponent. Each get reads the Context and ClientComponent from their
 * providers at that moment and builds a new component; create only wraps the providers, and
 * newInstance builds a component directly from values the caller already holds.
 */
package drug.vokrug.system.component;

import android.content.Context;

import drug.vokrug.server.data.ClientComponent;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class RegionsComponent_Factory implements Factory<RegionsComponent> {
  private final Provider<Context> ctxProvider;

  private final Provider<ClientComponent> clientProvider;

  public RegionsComponent_Factory(Provider<Context> ctxProvider,
      Provider<ClientComponent> clientProvider) {
    this.ctxProvider = ctxProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public RegionsComponent get() {
    return newInstance(ctxProvider.get(), clientProvider.get());
  }

  public static RegionsComponent_Factory create(Provider<Context> ctxProvider,
      Provider<ClientComponent> clientProvider) {
    return new RegionsComponent_Factory(ctxProvider, clientProvider);
  }

  public static RegionsComponent newInstance(Context ctx, ClientComponent client) {
    return new RegionsComponent(ctx, client);
  }
}
