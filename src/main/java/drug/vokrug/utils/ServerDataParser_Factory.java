/*
 * Dagger factory for ServerDataParser. create() wraps a provider of date-time use cases, and each
 * get() asks it for an IDateTimeUseCases at call time and builds a new ServerDataParser.
 * newInstance() builds from an instance given directly.
 */
package drug.vokrug.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.datetime.domain.IDateTimeUseCases;

public final class ServerDataParser_Factory implements Factory {
  private final Provider dateTimeUseCasesProvider;

  public ServerDataParser_Factory(Provider dateTimeUseCasesProvider) {
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
  }

  public static ServerDataParser_Factory create(
      Provider dateTimeUseCasesProvider) {
    return new ServerDataParser_Factory(dateTimeUseCasesProvider);
  }

  public static ServerDataParser newInstance(IDateTimeUseCases dateTimeUseCases) {
    return new ServerDataParser(dateTimeUseCases);
  }

  @Override
  public ServerDataParser get() {
    return newInstance((IDateTimeUseCases) dateTimeUseCasesProvider.get());
  }
}
