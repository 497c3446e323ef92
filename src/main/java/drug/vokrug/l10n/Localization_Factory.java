package drug.vokrug.l10n;

import ad.c_2;

import android.content.Context;

import dn.a_2;

import drug.vokrug.server.data.ClientComponent;
import drug.vokrug.server.data.IServerDataSource;

/**
 * Every get() builds a new Localization, and each one subscribes to updates at construction. Each
 * instance therefore needs destroy() to stop them.
 */
public final class Localization_Factory implements c_2 {
  private final a_2 contextProvider;

  private final a_2 serverDataSourceProvider;

  private final a_2 clientComponentProvider;

  public Localization_Factory(a_2 contextProvider,
      a_2 serverDataSourceProvider,
      a_2 clientComponentProvider) {
    this.contextProvider = contextProvider;
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.clientComponentProvider = clientComponentProvider;
  }

  public static Localization_Factory create(a_2 contextProvider,
      a_2 serverDataSourceProvider,
      a_2 clientComponentProvider) {
    return new Localization_Factory(contextProvider, serverDataSourceProvider, clientComponentProvider);
  }

  public static Localization newInstance(Context context, IServerDataSource serverDataSource,
      ClientComponent clientComponent) {
    return new Localization(context, serverDataSource, clientComponent);
  }

  @Override
  public Localization get() {
    // Values are passed in constructor order, and a provider yielding another type fails with
    // ClassCastException.
    return newInstance((Context) contextProvider.get(),
        (IServerDataSource) serverDataSourceProvider.get(),
        (ClientComponent) clientComponentProvider.get());
  }
}
