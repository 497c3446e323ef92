package drug.vokrug.utils;

import ad.c_2;

import dn.a_2;

import drug.vokrug.datetime.domain.IDateTimeUseCases;

public final class ServerDataParser_Factory implements c_2 {
  private final a_2 dateTimeUseCasesProvider;

  public ServerDataParser_Factory(a_2 dateTimeUseCasesProvider) {
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
  }

  public static ServerDataParser_Factory create(
      a_2 dateTimeUseCasesProvider) {
    // Each call wraps the given provider in a new factory; nothing is read from it yet.
    return new ServerDataParser_Factory(dateTimeUseCasesProvider);
  }

  public static ServerDataParser newInstance(IDateTimeUseCases dateTimeUseCases) {
    return new ServerDataParser(dateTimeUseCases);
  }

  @Override
  public ServerDataParser get() {
    // The provider is queried on every get(), so each call builds a new ServerDataParser.
    return newInstance((IDateTimeUseCases) dateTimeUseCasesProvider.get());
  }
}
