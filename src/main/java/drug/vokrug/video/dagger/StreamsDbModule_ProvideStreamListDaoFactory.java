/*
 * Supplies a StreamsListDao: get() reads the StreamsDataBase from dbProvider, casts it, and
 * delegates to provideStreamListDao, which asks StreamsDbModule and rejects null. The module and
 * provider are the only state, both fixed at construction.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.video.data.local.StreamsDataBase;
import drug.vokrug.video.data.local.StreamsListDao;

public final class StreamsDbModule_ProvideStreamListDaoFactory
    implements Factory {
  private final StreamsDbModule module;

  private final Provider dbProvider;

  public StreamsDbModule_ProvideStreamListDaoFactory(
      StreamsDbModule module,
      Provider dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public StreamsListDao get() {
    return provideStreamListDao(module, (StreamsDataBase) dbProvider.get());
  }

  public static StreamsDbModule_ProvideStreamListDaoFactory create(
      StreamsDbModule module,
      Provider dbProvider) {
    return new StreamsDbModule_ProvideStreamListDaoFactory(module, dbProvider);
  }

  public static StreamsListDao provideStreamListDao(StreamsDbModule instance, StreamsDataBase db) {
    StreamsListDao dao = instance.provideStreamListDao(db);
    // Throws NullPointerException when the module returns null, so injection fails early.
    dagger.internal.Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
