/*
 * Assembles FriendsServerDataSourceImpl from three dependencies: a server data source, a server
 * data parser and date-time use cases, each supplied through a provider. create wraps the
 * providers in a factory. get resolves all three and forwards them to newInstance, which calls the
 * constructor with the arguments in the same order.
 */
package com.lannetia.friends.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.IServerDataParser;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.server.data.IServerDataSource;

public final class FriendsServerDataSourceImpl_Factory implements Factory<FriendsServerDataSourceImpl> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  private final Provider<IServerDataParser> serverDataParserProvider;

  private final Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  public FriendsServerDataSourceImpl_Factory(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IServerDataParser> serverDataParserProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.serverDataParserProvider = serverDataParserProvider;
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
  }

  @Override
  public FriendsServerDataSourceImpl get() {
    // A new data source is built on each call; the providers decide whether the three dependencies
    // are shared or fresh.
    return newInstance(serverDataSourceProvider.get(), serverDataParserProvider.get(), dateTimeUseCasesProvider.get());
  }

  public static FriendsServerDataSourceImpl_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IServerDataParser> serverDataParserProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider) {
    return new FriendsServerDataSourceImpl_Factory(serverDataSourceProvider, serverDataParserProvider, dateTimeUseCasesProvider);
  }

  /**
   * This can be used without providers when a caller already holds all three dependencies.
   */
  public static FriendsServerDataSourceImpl newInstance(IServerDataSource serverDataSource,
      IServerDataParser serverDataParser, IDateTimeUseCases dateTimeUseCases) {
    return new FriendsServerDataSourceImpl(serverDataSource, serverDataParser, dateTimeUseCases);
  }
}
