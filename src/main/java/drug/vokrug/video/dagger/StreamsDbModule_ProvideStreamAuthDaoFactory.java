/*
 * Supplies a StreamAuthDao from StreamsDbModule: get() pulls the StreamsDataBase from its
 * provider, hands it to the module, and rejects a null result. The static create and
 * provideStreamAuthDao let callers build the factory or run the provision directly without an
 * instance.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.video.data.local.StreamAuthDao;
import drug.vokrug.video.data.local.StreamsDataBase;

public final class StreamsDbModule_ProvideStreamAuthDaoFactory implements Factory {
  private final StreamsDbModule module;

  private final Provider dbProvider;

  public StreamsDbModule_ProvideStreamAuthDaoFactory(StreamsDbModule module,
      Provider dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public StreamAuthDao get() {
    // The raw provider's value is cast, so an object that is not a StreamsDataBase fails here with
    // ClassCastException.
    return provideStreamAuthDao(module, (StreamsDataBase) dbProvider.get());
  }

  public static StreamsDbModule_ProvideStreamAuthDaoFactory create(StreamsDbModule module,
      Provider dbProvider) {
    return new StreamsDbModule_ProvideStreamAuthDaoFactory(module, dbProvider);
  }

  public static StreamAuthDao provideStreamAuthDao(StreamsDbModule instance,
      StreamsDataBase db) {
    StreamAuthDao dao = instance.provideStreamAuthDao(db);
    dagger.internal.Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
