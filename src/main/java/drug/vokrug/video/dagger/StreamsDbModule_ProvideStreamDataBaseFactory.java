package drug.vokrug.video.dagger;

import ad.c_2;

import android.content.Context;

import dn.a_2;

import drug.vokrug.video.data.local.StreamsDataBase;

public final class StreamsDbModule_ProvideStreamDataBaseFactory
    implements c_2 {
  private final StreamsDbModule module;

  private final a_2 contextProvider;

  public StreamsDbModule_ProvideStreamDataBaseFactory(
      StreamsDbModule module,
      a_2 contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StreamsDataBase get() {
    // The Context comes from contextProvider on every call. This class keeps no database, so each
    // get() asks the module again.
    return provideStreamDataBase(module, (Context) contextProvider.get());
  }

  public static StreamsDbModule_ProvideStreamDataBaseFactory create(
      StreamsDbModule module,
      a_2 contextProvider) {
    return new StreamsDbModule_ProvideStreamDataBaseFactory(module, contextProvider);
  }

  public static StreamsDataBase provideStreamDataBase(StreamsDbModule instance, Context context) {
    StreamsDataBase db = instance.provideStreamDataBase(context);
    a.a_2.h(db);
    return db;
  }
}
