/*
 * Builds the StreamsDataBase that the DAO factories in this package take as input: get() reads an
 * Android Context from contextProvider and passes it to StreamsDbModule.provideStreamDataBase.
 * Each get() calls the module again, so how many database objects exist depends on how the graph
 * scopes this factory.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

import drug.vokrug.video.data.local.StreamsDataBase;

public final class StreamsDbModule_ProvideStreamDataBaseFactory
    implements Factory {
  private final StreamsDbModule module;

  private final Provider contextProvider;

  public StreamsDbModule_ProvideStreamDataBaseFactory(
      StreamsDbModule module,
      Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StreamsDataBase get() {
    return provideStreamDataBase(module, (Context) contextProvider.get());
  }

  public static StreamsDbModule_ProvideStreamDataBaseFactory create(
      StreamsDbModule module,
      Provider contextProvider) {
    return new StreamsDbModule_ProvideStreamDataBaseFactory(module, contextProvider);
  }

  public static StreamsDataBase provideStreamDataBase(StreamsDbModule instance, Context context) {
    StreamsDataBase db = instance.provideStreamDataBase(context);
    // A null database is rejected with NullPointerException here.
    dagger.internal.Preconditions.checkNotNullFromProvides(db);
    return db;
  }
}
