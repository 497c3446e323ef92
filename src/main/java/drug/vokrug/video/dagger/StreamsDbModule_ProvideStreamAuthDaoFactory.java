package drug.vokrug.video.dagger;

import ad.c_2;

import dn.a_2;

import drug.vokrug.video.data.local.StreamAuthDao;
import drug.vokrug.video.data.local.StreamsDataBase;

/**
 * Holds the module and a database provider and builds one StreamAuthDao per get() call; this class
 * caches nothing.
 */
public final class StreamsDbModule_ProvideStreamAuthDaoFactory implements c_2 {
  private final StreamsDbModule module;

  private final a_2 dbProvider;

  public StreamsDbModule_ProvideStreamAuthDaoFactory(StreamsDbModule module,
      a_2 dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public StreamAuthDao get() {
    // The cast throws ClassCastException if dbProvider yields anything other than a
    // StreamsDataBase.
    return provideStreamAuthDao(module, (StreamsDataBase) dbProvider.get());
  }

  public static StreamsDbModule_ProvideStreamAuthDaoFactory create(StreamsDbModule module,
      a_2 dbProvider) {
    return new StreamsDbModule_ProvideStreamAuthDaoFactory(module, dbProvider);
  }

  public static StreamAuthDao provideStreamAuthDao(StreamsDbModule instance,
      StreamsDataBase db) {
    StreamAuthDao dao = instance.provideStreamAuthDao(db);
    a.a_2.h(dao);
    return dao;
  }
}
