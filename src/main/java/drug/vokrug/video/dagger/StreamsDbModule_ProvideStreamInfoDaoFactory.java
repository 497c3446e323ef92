/*
 * Supplies a StreamInfoDao: get() fetches the StreamsDataBase, calls
 * StreamsDbModule.provideStreamInfoDao through the static helper, and throws NullPointerException
 * if the module returned null. Neither the database nor the DAO is stored, so each get() repeats
 * the whole path.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.video.data.local.StreamInfoDao;
import drug.vokrug.video.data.local.StreamsDataBase;

public final class StreamsDbModule_ProvideStreamInfoDaoFactory implements Factory {
  private final StreamsDbModule module;

  private final Provider dbProvider;

  public StreamsDbModule_ProvideStreamInfoDaoFactory(StreamsDbModule module,
      Provider dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public StreamInfoDao get() {
    // The cast is needed because dbProvider is a raw Provider whose get() returns Object.
    return provideStreamInfoDao(module, (StreamsDataBase) dbProvider.get());
  }

  public static StreamsDbModule_ProvideStreamInfoDaoFactory create(StreamsDbModule module,
      Provider dbProvider) {
    return new StreamsDbModule_ProvideStreamInfoDaoFactory(module, dbProvider);
  }

  public static StreamInfoDao provideStreamInfoDao(StreamsDbModule instance, StreamsDataBase db) {
    StreamInfoDao dao = instance.provideStreamInfoDao(db);
    dagger.internal.Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
