/*
 * Supplies a StreamGiftListDao: get() obtains the StreamsDataBase from dbProvider and passes it,
 * with the stored StreamsDbModule, to the static provideStreamGiftListDao. That static method
 * calls the module and throws NullPointerException on a null DAO; create() only wraps the
 * constructor.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.video.data.local.StreamGiftListDao;
import drug.vokrug.video.data.local.StreamsDataBase;

public final class StreamsDbModule_ProvideStreamGiftListDaoFactory implements Factory {
  private final StreamsDbModule module;

  private final Provider dbProvider;

  public StreamsDbModule_ProvideStreamGiftListDaoFactory(
      StreamsDbModule module,
      Provider dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public StreamGiftListDao get() {
    // The cast on the raw provider value is unchecked until run time, so a wrongly bound provider
    // fails here.
    return provideStreamGiftListDao(module, (StreamsDataBase) dbProvider.get());
  }

  public static StreamsDbModule_ProvideStreamGiftListDaoFactory create(
      StreamsDbModule module,
      Provider dbProvider) {
    return new StreamsDbModule_ProvideStreamGiftListDaoFactory(module, dbProvider);
  }

  public static StreamGiftListDao provideStreamGiftListDao(
      StreamsDbModule instance, StreamsDataBase db) {
    StreamGiftListDao dao = instance.provideStreamGiftListDao(db);
    dagger.internal.Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
