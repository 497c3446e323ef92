/*
 * Supplies a StreamPaidRatingDao: get() takes the StreamsDataBase from dbProvider and passes it
 * with the stored StreamsDbModule to provideStreamPaidRatingDao. That method calls the module and
 * throws NullPointerException on null; create() simply wraps the constructor for callers that hold
 * only the module and provider.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.video.data.local.StreamPaidRatingDao;
import drug.vokrug.video.data.local.StreamsDataBase;

public final class StreamsDbModule_ProvideStreamPaidRatingDaoFactory implements Factory {
  private final StreamsDbModule module;

  private final Provider dbProvider;

  public StreamsDbModule_ProvideStreamPaidRatingDaoFactory(StreamsDbModule module,
      Provider dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public StreamPaidRatingDao get() {
    return provideStreamPaidRatingDao(module, (StreamsDataBase) dbProvider.get());
  }

  public static StreamsDbModule_ProvideStreamPaidRatingDaoFactory create(StreamsDbModule module,
      Provider dbProvider) {
    return new StreamsDbModule_ProvideStreamPaidRatingDaoFactory(module, dbProvider);
  }

  public static StreamPaidRatingDao provideStreamPaidRatingDao(StreamsDbModule instance,
      StreamsDataBase db) {
    StreamPaidRatingDao dao = instance.provideStreamPaidRatingDao(db);
    // Null results are rejected here rather than injected.
    dagger.internal.Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
