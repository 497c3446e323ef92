/*
 * Supplies a StreamPaidDao from StreamsDbModule, using the StreamsDataBase drawn from dbProvider
 * on each get(). The static provideStreamPaidDao does the work: it calls the module, checks the
 * result for null and returns it unchanged.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.video.data.local.StreamPaidDao;
import drug.vokrug.video.data.local.StreamsDataBase;

public final class StreamsDbModule_ProvideStreamPaidDaoFactory implements Factory {
  private final StreamsDbModule module;

  private final Provider dbProvider;

  public StreamsDbModule_ProvideStreamPaidDaoFactory(
      StreamsDbModule module,
      Provider dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public StreamPaidDao get() {
    // The raw provider value is cast, so a provider bound to another type fails here with
    // ClassCastException.
    return provideStreamPaidDao(module, (StreamsDataBase) dbProvider.get());
  }

  public static StreamsDbModule_ProvideStreamPaidDaoFactory create(
      StreamsDbModule module,
      Provider dbProvider) {
    return new StreamsDbModule_ProvideStreamPaidDaoFactory(module, dbProvider);
  }

  public static StreamPaidDao provideStreamPaidDao(StreamsDbModule instance, StreamsDataBase db) {
    StreamPaidDao dao = instance.provideStreamPaidDao(db);
    dagger.internal.Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
