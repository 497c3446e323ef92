/*
 * Supplies a StreamAvailableGiftsDao by calling StreamsDbModule.provideStreamAvailableGiftListDao
 * with the database taken from dbProvider on each get(). The module is held once, but the database
 * provider is queried on every call, so any reuse of the database depends on that provider.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.video.data.local.StreamAvailableGiftsDao;
import drug.vokrug.video.data.local.StreamsDataBase;

public final class StreamsDbModule_ProvideStreamAvailableGiftListDaoFactory implements Factory {
  private final StreamsDbModule module;

  private final Provider dbProvider;

  public StreamsDbModule_ProvideStreamAvailableGiftListDaoFactory(StreamsDbModule module,
      Provider dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public StreamAvailableGiftsDao get() {
    return provideStreamAvailableGiftListDao(module, (StreamsDataBase) dbProvider.get());
  }

  public static StreamsDbModule_ProvideStreamAvailableGiftListDaoFactory create(
      StreamsDbModule module, Provider dbProvider) {
    return new StreamsDbModule_ProvideStreamAvailableGiftListDaoFactory(module, dbProvider);
  }

  public static StreamAvailableGiftsDao provideStreamAvailableGiftListDao(
      StreamsDbModule instance, StreamsDataBase db) {
    StreamAvailableGiftsDao dao = instance.provideStreamAvailableGiftListDao(db);
    // Throws NullPointerException if the module returned null, so callers never receive a null
    // DAO.
    dagger.internal.Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
