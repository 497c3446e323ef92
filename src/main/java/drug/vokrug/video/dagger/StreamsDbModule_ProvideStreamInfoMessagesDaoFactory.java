/*
 * Supplies a StreamInfoMessagesDao built by StreamsDbModule from the StreamsDataBase that
 * dbProvider yields. get() is the instance path; create() and the static provider method let a
 * component build the factory or provision the DAO directly with a database it already has.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.video.data.local.StreamInfoMessagesDao;
import drug.vokrug.video.data.local.StreamsDataBase;

public final class StreamsDbModule_ProvideStreamInfoMessagesDaoFactory
    implements Factory {
  private final StreamsDbModule module;

  private final Provider dbProvider;

  public StreamsDbModule_ProvideStreamInfoMessagesDaoFactory(StreamsDbModule module,
      Provider dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public StreamInfoMessagesDao get() {
    // The database provider runs first on every call, so if it throws, the module is never reached
    // and no DAO is made.
    return provideStreamInfoMessagesDao(module, (StreamsDataBase) dbProvider.get());
  }

  public static StreamsDbModule_ProvideStreamInfoMessagesDaoFactory create(StreamsDbModule module,
      Provider dbProvider) {
    return new StreamsDbModule_ProvideStreamInfoMessagesDaoFactory(module, dbProvider);
  }

  /**
   * The module's result passes through dagger.internal.Preconditions.checkNotNullFromProvides before it is returned to the caller.
   */
  public static StreamInfoMessagesDao provideStreamInfoMessagesDao(StreamsDbModule instance,
      StreamsDataBase db) {
    StreamInfoMessagesDao dao = instance.provideStreamInfoMessagesDao(db);
    dagger.internal.Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
