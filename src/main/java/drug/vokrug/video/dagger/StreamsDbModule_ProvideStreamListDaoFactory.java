package drug.vokrug.video.dagger;

import ad.c_2;

import dn.a_2;

import drug.vokrug.video.data.local.StreamsDataBase;
import drug.vokrug.video.data.local.StreamsListDao;

public final class StreamsDbModule_ProvideStreamListDaoFactory
    implements c_2 {
  private final StreamsDbModule module;

  private final a_2 dbProvider;

  public StreamsDbModule_ProvideStreamListDaoFactory(
      StreamsDbModule module,
      a_2 dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public StreamsListDao get() {
    // The database is fetched anew on each get(), so any reuse of StreamsListDao has to come from
    // the module or the provider.
    return provideStreamListDao(module, (StreamsDataBase) dbProvider.get());
  }

  public static StreamsDbModule_ProvideStreamListDaoFactory create(
      StreamsDbModule module,
      a_2 dbProvider) {
    return new StreamsDbModule_ProvideStreamListDaoFactory(module, dbProvider);
  }

  public static StreamsListDao provideStreamListDao(StreamsDbModule instance, StreamsDataBase db) {
    StreamsListDao dao = instance.provideStreamListDao(db);
    a.a_2.h(dao);
    return dao;
  }
}
