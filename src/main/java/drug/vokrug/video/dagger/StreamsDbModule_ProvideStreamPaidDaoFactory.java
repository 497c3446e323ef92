package drug.vokrug.video.dagger;

import ad.c_2;

import dn.a_2;

import drug.vokrug.video.data.local.StreamPaidDao;
import drug.vokrug.video.data.local.StreamsDataBase;

public final class StreamsDbModule_ProvideStreamPaidDaoFactory implements c_2 {
  private final StreamsDbModule module;

  private final a_2 dbProvider;

  public StreamsDbModule_ProvideStreamPaidDaoFactory(
      StreamsDbModule module,
      a_2 dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public StreamPaidDao get() {
    // The cast requires the provider to hand out a StreamsDataBase, otherwise ClassCastException
    // is thrown; nothing is cached between calls.
    return provideStreamPaidDao(module, (StreamsDataBase) dbProvider.get());
  }

  public static StreamsDbModule_ProvideStreamPaidDaoFactory create(
      StreamsDbModule module,
      a_2 dbProvider) {
    return new StreamsDbModule_ProvideStreamPaidDaoFactory(module, dbProvider);
  }

  public static StreamPaidDao provideStreamPaidDao(StreamsDbModule instance, StreamsDataBase db) {
    StreamPaidDao dao = instance.provideStreamPaidDao(db);
    a.a_2.h(dao);
    return dao;
  }
}
