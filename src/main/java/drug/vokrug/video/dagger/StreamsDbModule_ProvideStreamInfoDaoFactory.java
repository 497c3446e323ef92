package drug.vokrug.video.dagger;

import ad.c_2;

import dn.a_2;

import drug.vokrug.video.data.local.StreamInfoDao;
import drug.vokrug.video.data.local.StreamsDataBase;

public final class StreamsDbModule_ProvideStreamInfoDaoFactory implements c_2 {
  private final StreamsDbModule module;

  private final a_2 dbProvider;

  public StreamsDbModule_ProvideStreamInfoDaoFactory(StreamsDbModule module,
      a_2 dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public StreamInfoDao get() {
    // Each call asks dbProvider for the database and the module for a StreamInfoDao; this class
    // stores neither.
    return provideStreamInfoDao(module, (StreamsDataBase) dbProvider.get());
  }

  public static StreamsDbModule_ProvideStreamInfoDaoFactory create(StreamsDbModule module,
      a_2 dbProvider) {
    return new StreamsDbModule_ProvideStreamInfoDaoFactory(module, dbProvider);
  }

  public static StreamInfoDao provideStreamInfoDao(StreamsDbModule instance, StreamsDataBase db) {
    StreamInfoDao dao = instance.provideStreamInfoDao(db);
    a.a_2.h(dao);
    return dao;
  }
}
