/*
 * Supplies Localization instances for dependency injection. get pulls a context, a server data
 * source and a client component from raw providers, casts them, and passes them to newInstance,
 * which calls the constructor.
 */
package drug.vokrug.l10n;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

import drug.vokrug.server.data.ClientComponent;
import drug.vokrug.server.data.IServerDataSource;

public final class Localization_Factory implements Factory {
  private final Provider contextProvider;

  private final Provider serverDataSourceProvider;

  private final Provider clientComponentProvider;

  public Localization_Factory(Provider contextProvider,
      Provider serverDataSourceProvider,
      Provider clientComponentProvider) {
    this.contextProvider = contextProvider;
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.clientComponentProvider = clientComponentProvider;
  }

  public static Localization_Factory create(Provider contextProvider,
      Provider serverDataSourceProvider,
      Provider clientComponentProvider) {
    // create only stores the providers; nothing is requested from them until get.
    return new Localization_Factory(contextProvider, serverDataSourceProvider, clientComponentProvider);
  }

  public static Localization newInstance(Context context, IServerDataSource serverDataSource,
      ClientComponent clientComponent) {
    return new Localization(context, serverDataSource, clientComponent);
  }

  @Override
  public Localization get() {
    // Every call builds a new Localization with its own subscription; DaggerL10nComponent wraps
    // this factory in DoubleCheck to keep a single one.
    return newInstance((Context) contextProvider.get(),
        (IServerDataSource) serverDataSourceProvider.get(),
        (ClientComponent) clientComponentProvider.get());
  }
}
