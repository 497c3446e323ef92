/*
 * Dagger factory for SmilesRepository, taking a Context and a SmilesLocalDataSource. get resolves
 * both providers on every call and passes them to newInstance in constructor order; whether the
 * data source is shared depends only on how its provider is scoped.
 */
package drug.vokrug.emoticon.data;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class SmilesRepository_Factory implements Factory {
  private final Provider contextProvider;

  private final Provider smilesDataSourceProvider;

  public SmilesRepository_Factory(Provider contextProvider,
      Provider smilesDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.smilesDataSourceProvider = smilesDataSourceProvider;
  }

  @Override
  public SmilesRepository get() {
    // Each cast turns a raw provider result into the constructor's type; a wrong binding throws
    // ClassCastException.
    return newInstance((Context) contextProvider.get(),
        (SmilesLocalDataSource) smilesDataSourceProvider.get());
  }

  public static SmilesRepository_Factory create(Provider contextProvider,
      Provider smilesDataSourceProvider) {
    return new SmilesRepository_Factory(contextProvider, smilesDataSourceProvider);
  }

  public static SmilesRepository newInstance(Context context,
      SmilesLocalDataSource smilesDataSource) {
    return new SmilesRepository(context, smilesDataSource);
  }
}
