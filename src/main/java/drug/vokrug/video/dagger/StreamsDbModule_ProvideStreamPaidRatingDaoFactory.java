package drug.vokrug.video.dagger;

import ad.c_2;

import dn.a_2;

import drug.vokrug.video.data.local.StreamPaidRatingDao;
import drug.vokrug.video.data.local.StreamsDataBase;

public final class StreamsDbModule_ProvideStreamPaidRatingDaoFactory implements c_2 {
  private final StreamsDbModule module;

  private final a_2 dbProvider;

  public StreamsDbModule_ProvideStreamPaidRatingDaoFactory(StreamsDbModule module,
      a_2 dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public StreamPaidRatingDao get() {
    // The database is obtained and cast per call; the module decides whether the
    // StreamPaidRatingDao it returns is new or shared.
    return provideStreamPaidRatingDao(module, (StreamsDataBase) dbProvider.get());
  }

  public static StreamsDbModule_ProvideStreamPaidRatingDaoFactory create(StreamsDbModule module,
      a_2 dbProvider) {
    return new StreamsDbModule_ProvideStreamPaidRatingDaoFactory(module, dbProvider);
  }

  public static StreamPaidRatingDao provideStreamPaidRatingDao(StreamsDbModule instance,
      StreamsDataBase db) {
    StreamPaidRatingDao dao = instance.provideStreamPaidRatingDao(db);
    a.a_2.h(dao);
    return dao;
  }
}
