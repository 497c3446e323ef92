/*
 * Supplies a StreamHosterInfoDao from StreamsDbModule, taking the StreamsDataBase from dbProvider
 * each time get() runs. The static provideStreamHosterInfoDao can be called without a factory
 * instance, for example by a component that already holds the database.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.video.data.local.StreamHosterInfoDao;
import drug.vokrug.video.data.local.StreamsDataBase;

public final class StreamsDbModule_ProvideStreamHosterInfoDaoFactory implements Factory {
  private final StreamsDbModule module;

  private final Provider dbProvider;

  public StreamsDbModule_ProvideStreamHosterInfoDaoFactory(StreamsDbModule module,
      Provider dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public StreamHosterInfoDao get() {
    return provideStreamHosterInfoDao(module, (StreamsDataBase) dbProvider.get());
  }

  public static StreamsDbModule_ProvideStreamHosterInfoDaoFactory create(StreamsDbModule module,
      Provider dbProvider) {
    return new StreamsDbModule_ProvideStreamHosterInfoDaoFactory(module, dbProvider);
  }

  public static StreamHosterInfoDao provideStreamHosterInfoDao(StreamsDbModule instance,
      StreamsDataBase db) {
    StreamHosterInfoDao dao = instance.provideStreamHosterInfoDao(db);
    // A null from the module becomes a NullPointerException at provision time, not at first use of
    // the DAO.
    dagger.internal.Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
