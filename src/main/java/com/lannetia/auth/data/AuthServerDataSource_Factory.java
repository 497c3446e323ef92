/*
 * Builds an AuthServerDataSource for Dagger from two inputs, an IServerDataSource and an
 * IServerDataParser. get() resolves both providers, server source first and parser second, and
 * passes them to newInstance, which calls the constructor in that same argument order.
 */
package com.lannetia.auth.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.IServerDataParser;
import drug.vokrug.server.data.IServerDataSource;

public final class AuthServerDataSource_Factory implements Factory<AuthServerDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  /**
   * Supplies the parser that AuthServerDataSource receives as its second constructor argument.
   */
  private final Provider<IServerDataParser> parserProvider;

  public AuthServerDataSource_Factory(Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IServerDataParser> parserProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.parserProvider = parserProvider;
  }

  public static AuthServerDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IServerDataParser> parserProvider) {
    return new AuthServerDataSource_Factory(serverDataSourceProvider, parserProvider);
  }

  public static AuthServerDataSource newInstance(IServerDataSource serverDataSource,
      IServerDataParser serverDataParser) {
    return new AuthServerDataSource(serverDataSource, serverDataParser);
  }

  @Override
  public AuthServerDataSource get() {
    return newInstance(serverDataSourceProvider.get(), parserProvider.get());
  }
}
