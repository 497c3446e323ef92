package drug.vokrug.video.dagger;

import ad.c_2;

import dn.a_2;

import drug.vokrug.video.data.local.StreamGiftListDao;
import drug.vokrug.video.data.local.StreamsDataBase;

/**
 * Same shape as the other DAO factories: the database is pulled from dbProvider and cast on each
 * get(), with no caching.
 */
public final class StreamsDbModule_ProvideStreamGiftListDaoFactory implements c_2 {
  private final StreamsDbModule module;

  private final a_2 dbProvider;

  public StreamsDbModule_ProvideStreamGiftListDaoFactory(
      StreamsDbModule module,
      a_2 dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public StreamGiftListDao get() {
    return provideStreamGiftListDao(module, (StreamsDataBase) dbProvider.get());
  }

  public static StreamsDbModule_ProvideStreamGiftListDaoFactory create(
      StreamsDbModule module,
      a_2 dbProvider) {
    return new StreamsDbModule_ProvideStreamGiftListDaoFactory(module, dbProvider);
  }

  /**
   * Static entry point, so callers can obtain the StreamGiftListDao from a module and database
   * directly.
   */
  public static StreamGiftListDao provideStreamGiftListDao(
      StreamsDbModule instance, StreamsDataBase db) {
    StreamGiftListDao dao = instance.provideStreamGiftListDao(db);
    a.a_2.h(dao);
    return dao;
  }
}
