/*
 * Builds a new DBWrapper on each get call, taking the Context from the injected provider;
 * newInstance builds one straight from a Context.
 */
package drug.vokrug.system;

import android.content.Context;

public final class DBWrapper_Factory implements dagger.internal.Factory {
  private final javax.inject.Provider contextProvider;

  public DBWrapper_Factory(javax.inject.Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static DBWrapper_Factory create(javax.inject.Provider contextProvider) {
    return new DBWrapper_Factory(contextProvider);
  }

  public static DBWrapper newInstance(Context context) {
    return new DBWrapper(context);
  }

  @Override
  public DBWrapper get() {
    return newInstance((Context) contextProvider.get());
  }
}
