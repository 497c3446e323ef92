/*
 * Supplies ComplimentsRepositoryImpl instances to Dagger by taking a Context and a
 * ComplimentsServerDataSource from their providers. The static create method wraps the providers
 * into a factory, while newInstance builds the repository from ready values, so both paths reach
 * the same constructor.
 */
package drug.vokrug.messaging.compliments.data;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class ComplimentsRepositoryImpl_Factory implements Factory<ComplimentsRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ComplimentsServerDataSource> serverDataSourceProvider;

  public ComplimentsRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<ComplimentsServerDataSource> serverDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public ComplimentsRepositoryImpl get() {
    // Each call asks both providers again and builds a new repository, so any sharing or caching
    // comes from the providers' scope and not from this factory.
    return newInstance(contextProvider.get(), serverDataSourceProvider.get());
  }

  public static ComplimentsRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<ComplimentsServerDataSource> serverDataSourceProvider) {
    return new ComplimentsRepositoryImpl_Factory(contextProvider, serverDataSourceProvider);
  }

  public static ComplimentsRepositoryImpl newInstance(Context context,
      ComplimentsServerDataSource serverDataSource) {
    return new ComplimentsRepositoryImpl(context, serverDataSource);
  }
}
