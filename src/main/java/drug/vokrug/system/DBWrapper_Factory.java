package drug.vokrug.system;

import android.content.Context;

public final class DBWrapper_Factory implements ad.c_2 {
  private final dn.a_2 contextProvider;

  public DBWrapper_Factory(dn.a_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static DBWrapper_Factory create(dn.a_2 contextProvider) {
    return new DBWrapper_Factory(contextProvider);
  }

  public static DBWrapper newInstance(Context context) {
    return new DBWrapper(context);
  }

  /**
   * Builds a new DBWrapper on every call; nothing is cached here.
   */
  @Override
  public DBWrapper get() {
    return newInstance((Context) contextProvider.get());
  }
}
