package drug.vokrug.video.dagger;

import ad.c_2;

import dn.a_2;

import drug.vokrug.video.data.local.StreamHosterInfoDao;
import drug.vokrug.video.data.local.StreamsDataBase;

public final class StreamsDbModule_ProvideStreamHosterInfoDaoFactory implements c_2 {
  private final StreamsDbModule module;

  private final a_2 dbProvider;

  public StreamsDbModule_ProvideStreamHosterInfoDaoFactory(StreamsDbModule module,
      a_2 dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public StreamHosterInfoDao get() {
    // The database is fetched and cast on every call; a provider returning another type throws
    // ClassCastException here.
    return provideStreamHosterInfoDao(module, (StreamsDataBase) dbProvider.get());
  }

  public static StreamsDbModule_ProvideStreamHosterInfoDaoFactory create(StreamsDbModule module,
      a_2 dbProvider) {
    return new StreamsDbModule_ProvideStreamHosterInfoDaoFactory(module, dbProvider);
  }

  /**
   * Static, so code that already holds a module and a database needs no factory instance.
   */
  public static StreamHosterInfoDao provideStreamHosterInfoDao(StreamsDbModule instance,
      StreamsDataBase db) {
    StreamHosterInfoDao dao = instance.provideStreamHosterInfoDao(db);
    a.a_2.h(dao);
    return dao;
  }
}
