package com.lannetia.subscriptions.data;

import ad.c_2;

import dn.a_2;

import drug.vokrug.IServerDataParser;
import drug.vokrug.server.data.IServerDataSource;

public final class SubscriptionsServerDataSource_Factory implements c_2 {
  private final a_2 serverDataSourceProvider;

  private final a_2 serverDataParserProvider;

  public SubscriptionsServerDataSource_Factory(
      a_2 serverDataSourceProvider,
      a_2 serverDataParserProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.serverDataParserProvider = serverDataParserProvider;
  }

  /**
   * Each call resolves both providers and builds a new data source. The casts throw
   * ClassCastException if a provider returns another type.
   */
  @Override
  public SubscriptionsServerDataSource get() {
    return newInstance((IServerDataSource) serverDataSourceProvider.get(),
        (IServerDataParser) serverDataParserProvider.get());
  }

  /**
   * Providers must be passed as server source first, then parser, matching newInstance.
   */
  public static SubscriptionsServerDataSource_Factory create(
      a_2 serverDataSourceProvider,
      a_2 serverDataParserProvider) {
    return new SubscriptionsServerDataSource_Factory(serverDataSourceProvider, serverDataParserProvider);
  }

  public static SubscriptionsServerDataSource newInstance(IServerDataSource serverDataSource,
      IServerDataParser serverDataParser) {
    return new SubscriptionsServerDataSource(serverDataSource, serverDataParser);
  }
}
