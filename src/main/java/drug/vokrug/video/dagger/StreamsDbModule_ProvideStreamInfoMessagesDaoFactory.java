package drug.vokrug.video.dagger;

import ad.c_2;

import dn.a_2;

import drug.vokrug.video.data.local.StreamInfoMessagesDao;
import drug.vokrug.video.data.local.StreamsDataBase;

public final class StreamsDbModule_ProvideStreamInfoMessagesDaoFactory
    implements c_2 {
  private final StreamsDbModule module;

  private final a_2 dbProvider;

  public StreamsDbModule_ProvideStreamInfoMessagesDaoFactory(StreamsDbModule module,
      a_2 dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public StreamInfoMessagesDao get() {
    // The cast requires dbProvider to yield a StreamsDataBase; anything else throws
    // ClassCastException before the module is reached.
    return provideStreamInfoMessagesDao(module, (StreamsDataBase) dbProvider.get());
  }

  public static StreamsDbModule_ProvideStreamInfoMessagesDaoFactory create(StreamsDbModule module,
      a_2 dbProvider) {
    return new StreamsDbModule_ProvideStreamInfoMessagesDaoFactory(module, dbProvider);
  }

  /**
   * The module's result passes through a.a_2.h before it is returned to the caller.
   */
  public static StreamInfoMessagesDao provideStreamInfoMessagesDao(StreamsDbModule instance,
      StreamsDataBase db) {
    StreamInfoMessagesDao dao = instance.provideStreamInfoMessagesDao(db);
    a.a_2.h(dao);
    return dao;
  }
}
