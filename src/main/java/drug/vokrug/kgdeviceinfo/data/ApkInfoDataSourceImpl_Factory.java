/*
 * Dagger factory for ApkInfoDataSourceImpl: it keeps a Context provider and, on every get(), reads
 * the Context and constructs a new data source through newInstance.
 */
package drug.vokrug.kgdeviceinfo.data;

import dagger.internal.Factory;

import android.content.Context;

public final class ApkInfoDataSourceImpl_Factory implements Factory {
  private final javax.inject.Provider contextProvider;

  public ApkInfoDataSourceImpl_Factory(javax.inject.Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ApkInfoDataSourceImpl get() {
    // Unchecked cast of the raw provider's value; a non-Context binding throws ClassCastException.
    return newInstance((Context) contextProvider.get());
  }

  public static ApkInfoDataSourceImpl_Factory create(javax.inject.Provider contextProvider) {
    return new ApkInfoDataSourceImpl_Factory(contextProvider);
  }

  public static ApkInfoDataSourceImpl newInstance(Context context) {
    return new ApkInfoDataSourceImpl(context);
  }
}
