/*
 * Builds the Picasso image loader. It gathers an ImageFastCacheDataSource, an Android Context and
 * IConfigUseCases from their providers and passes them to the module's picasso method. This class
 * keeps no Picasso between calls, so each get() asks all three providers and the module again.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.image.data.ImageFastCacheDataSource;

import com.squareup.picasso.Picasso;

import dagger.internal.Preconditions;

public final class VideoStreamsUserModule_PicassoFactory implements Factory<Picasso> {
  private final VideoStreamsUserModule module;

  private final Provider<ImageFastCacheDataSource> fastCacheProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  public VideoStreamsUserModule_PicassoFactory(VideoStreamsUserModule module,
      Provider<ImageFastCacheDataSource> fastCacheProvider,
      Provider<Context> contextProvider, Provider<IConfigUseCases> configUseCasesProvider) {
    this.module = module;
    this.fastCacheProvider = fastCacheProvider;
    this.contextProvider = contextProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  public static VideoStreamsUserModule_PicassoFactory create(VideoStreamsUserModule module,
      Provider<ImageFastCacheDataSource> fastCacheProvider,
      Provider<Context> contextProvider, Provider<IConfigUseCases> configUseCasesProvider) {
    return new VideoStreamsUserModule_PicassoFactory(module, fastCacheProvider, contextProvider, configUseCasesProvider);
  }

  /**
   * A null Picasso from the module is rejected with NullPointerException by
   * checkNotNullFromProvides.
   */
  public static Picasso picasso(VideoStreamsUserModule module,
      ImageFastCacheDataSource fastCache, Context context, IConfigUseCases configUseCases) {
    return Preconditions.checkNotNullFromProvides(module.picasso(fastCache, context, configUseCases));
  }

  @Override
  public Picasso get() {
    // The arguments are fetched in the order cache, context, config, which matches the parameters
    // of the module method.
    return picasso(module, fastCacheProvider.get(), contextProvider.get(), configUseCasesProvider.get());
  }
}
