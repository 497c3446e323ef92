package drug.vokrug.video.dagger;

import ad.c_2;

import dn.a_2;

import drug.vokrug.video.data.local.StreamChatDao;
import drug.vokrug.video.data.local.StreamsDataBase;

public final class StreamsDbModule_ProvideStreamChatDaoFactory implements c_2 {
  private final StreamsDbModule module;

  private final a_2 dbProvider;

  public StreamsDbModule_ProvideStreamChatDaoFactory(
      StreamsDbModule module,
      a_2 dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public StreamChatDao get() {
    // The database is requested on each call. A provider result that is not a StreamsDataBase
    // fails at this cast.
    return provideStreamChatDao(module, (StreamsDataBase) dbProvider.get());
  }

  public static StreamsDbModule_ProvideStreamChatDaoFactory create(
      StreamsDbModule module,
      a_2 dbProvider) {
    return new StreamsDbModule_ProvideStreamChatDaoFactory(module, dbProvider);
  }

  /**
   * The module call runs first, and its result passes through a.a_2.h before it is returned.
   */
  public static StreamChatDao provideStreamChatDao(StreamsDbModule instance, StreamsDataBase db) {
    StreamChatDao dao = instance.provideStreamChatDao(db);
    a.a_2.h(dao);
    return dao;
  }
}
