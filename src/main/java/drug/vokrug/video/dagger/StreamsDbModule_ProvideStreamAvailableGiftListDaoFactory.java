package drug.vokrug.video.dagger;

import ad.c_2;

import dn.a_2;

import drug.vokrug.video.data.local.StreamAvailableGiftsDao;
import drug.vokrug.video.data.local.StreamsDataBase;

/**
 * Every get() fetches the database afresh from dbProvider and asks the module for a new
 * StreamAvailableGiftsDao; nothing is kept here.
 */
public final class StreamsDbModule_ProvideStreamAvailableGiftListDaoFactory implements c_2 {
  private final StreamsDbModule module;

  private final a_2 dbProvider;

  public StreamsDbModule_ProvideStreamAvailableGiftListDaoFactory(StreamsDbModule module,
      a_2 dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public StreamAvailableGiftsDao get() {
    return provideStreamAvailableGiftListDao(module, (StreamsDataBase) dbProvider.get());
  }

  public static StreamsDbModule_ProvideStreamAvailableGiftListDaoFactory create(
      StreamsDbModule module, a_2 dbProvider) {
    return new StreamsDbModule_ProvideStreamAvailableGiftListDaoFactory(module, dbProvider);
  }

  /**
   * Static, so code that already holds a module and a database can get the DAO without building a
   * factory.
   */
  public static StreamAvailableGiftsDao provideStreamAvailableGiftListDao(
      StreamsDbModule instance, StreamsDataBase db) {
    StreamAvailableGiftsDao dao = instance.provideStreamAvailableGiftListDao(db);
    a.a_2.h(dao);
    return dao;
  }
}
