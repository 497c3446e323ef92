/*
 * Produces the IVideoStreamCompetitionServerDataSource that consumers receive. It takes another
 * instance of the same interface from originalProvider and hands it to the module's
 * provideDataSource. The module decides what comes back for that input; this class only fetches
 * the input on each get(), delegates, and rejects a null result.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.video.data.IVideoStreamCompetitionServerDataSource;

import dagger.internal.Preconditions;

public final class VideoStreamCompetitionDataSourceDecoratorModule_ProvideDataSourceFactory implements Factory<IVideoStreamCompetitionServerDataSource> {
  private final VideoStreamCompetitionDataSourceDecoratorModule module;

  /**
   * If this provider resolved back to this same factory, get() would recurse without end, so it
   * has to point at a different binding of the interface.
   */
  private final Provider<IVideoStreamCompetitionServerDataSource> originalProvider;

  public VideoStreamCompetitionDataSourceDecoratorModule_ProvideDataSourceFactory(
      VideoStreamCompetitionDataSourceDecoratorModule module,
      Provider<IVideoStreamCompetitionServerDataSource> originalProvider) {
    this.module = module;
    this.originalProvider = originalProvider;
  }

  public static VideoStreamCompetitionDataSourceDecoratorModule_ProvideDataSourceFactory create(
      VideoStreamCompetitionDataSourceDecoratorModule module,
      Provider<IVideoStreamCompetitionServerDataSource> originalProvider) {
    return new VideoStreamCompetitionDataSourceDecoratorModule_ProvideDataSourceFactory(module, originalProvider);
  }

  public static IVideoStreamCompetitionServerDataSource provideDataSource(
      VideoStreamCompetitionDataSourceDecoratorModule module,
      IVideoStreamCompetitionServerDataSource original) {
    // A null from the module raises NullPointerException here rather than reaching a consumer.
    return Preconditions.checkNotNullFromProvides(module.provideDataSource(original));
  }

  @Override
  public IVideoStreamCompetitionServerDataSource get() {
    return provideDataSource(module, originalProvider.get());
  }
}
