/*
 * Supplies SubscriptionsServerDataSource objects to Dagger, pairing an IServerDataSource with an
 * IServerDataParser from two stored providers. Both providers are resolved afresh on every get
 * call, and newInstance builds a new data source from them. newInstance can also be called
 * directly to construct one without providers.
 */
package com.lannetia.subscriptions.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.IServerDataParser;
import drug.vokrug.server.data.IServerDataSource;

public final class SubscriptionsServerDataSource_Factory implements Factory {
  private final Provider serverDataSourceProvider;

  private final Provider serverDataParserProvider;

  public SubscriptionsServerDataSource_Factory(
      Provider serverDataSourceProvider,
      Provider serverDataParserProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.serverDataParserProvider = serverDataParserProvider;
  }

  @Override
  public SubscriptionsServerDataSource get() {
    // The server source is resolved before the parser, and each cast relies on the provider being
    // bound to that exact interface.
    return newInstance((IServerDataSource) serverDataSourceProvider.get(),
        (IServerDataParser) serverDataParserProvider.get());
  }

  public static SubscriptionsServerDataSource_Factory create(
      Provider serverDataSourceProvider,
      Provider serverDataParserProvider) {
    return new SubscriptionsServerDataSource_Factory(serverDataSourceProvider, serverDataParserProvider);
  }

  public static SubscriptionsServerDataSource newInstance(IServerDataSource serverDataSource,
      IServerDataParser serverDataParser) {
    return new SubscriptionsServerDataSource(serverDataSource, serverDataParser);
  }
}
