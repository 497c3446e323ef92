/*
 * Builds InterestsTagsRepositoryImpl over an interests-tags server data source. create stores the
 * provider, and get pulls an IInterestsTagsServerDataSource from it on every call and passes it to
 * newInstance, which invokes the constructor; nothing is cached in this factory.
 */
package drug.vokrug.profile.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterestsTagsRepositoryImpl_Factory implements Factory {
  private final Provider serverDataSourceProvider;

  public InterestsTagsRepositoryImpl_Factory(Provider serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  public static InterestsTagsRepositoryImpl_Factory create(Provider serverDataSourceProvider) {
    return new InterestsTagsRepositoryImpl_Factory(serverDataSourceProvider);
  }

  public static InterestsTagsRepositoryImpl newInstance(
      IInterestsTagsServerDataSource serverDataSource) {
    return new InterestsTagsRepositoryImpl(serverDataSource);
  }

  @Override
  public InterestsTagsRepositoryImpl get() {
    // The raw provider result is cast; a value of another type throws ClassCastException here.
    return newInstance((IInterestsTagsServerDataSource) serverDataSourceProvider.get());
  }
}
