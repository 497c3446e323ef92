/*
 * Supplies a StreamChatDao: get() reads the StreamsDataBase from dbProvider, casts it, and
 * delegates to the static provideStreamChatDao, which calls StreamsDbModule and checks the result.
 * The factory keeps no result of its own, so each get() asks the module again.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.video.data.local.StreamChatDao;
import drug.vokrug.video.data.local.StreamsDataBase;

public final class StreamsDbModule_ProvideStreamChatDaoFactory implements Factory {
  private final StreamsDbModule module;

  private final Provider dbProvider;

  public StreamsDbModule_ProvideStreamChatDaoFactory(
      StreamsDbModule module,
      Provider dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public StreamChatDao get() {
    // The database is fetched before the module runs, so a failing database provider stops the
    // call before any DAO is made.
    return provideStreamChatDao(module, (StreamsDataBase) dbProvider.get());
  }

  public static StreamsDbModule_ProvideStreamChatDaoFactory create(
      StreamsDbModule module,
      Provider dbProvider) {
    return new StreamsDbModule_ProvideStreamChatDaoFactory(module, dbProvider);
  }

  /**
   * The module call runs first, and its result passes through dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static StreamChatDao provideStreamChatDao(StreamsDbModule instance, StreamsDataBase db) {
    StreamChatDao dao = instance.provideStreamChatDao(db);
    dagger.internal.Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
