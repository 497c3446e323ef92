/*
 * Dagger factory that builds MediaDataSource from eight injected dependencies. It holds one
 * provider per constructor parameter, and each get call pulls a value from every provider and
 * builds a new instance, so whether dependencies are shared depends on the providers. The static
 * create wraps providers into a factory, while newInstance builds directly from values a caller
 * already holds.
 */
package drug.vokrug.messaging.chat.data;

import android.content.Context;

import com.lannetia.stat.domain.IStatUseCases;

import dagger.internal.Factory;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.fakeIds.IFakeIdUseCases;
import drug.vokrug.image.IMemoryManager;
import drug.vokrug.imageloader.IImageCompressUseCases;
import drug.vokrug.server.data.IServerDataSource;
import javax.inject.Provider;

public final class MediaDataSource_Factory implements Factory<MediaDataSource> {
  /**
   * The providers follow the order of the MediaDataSource constructor parameters, and get passes
   * their values in that same order, so any change to that constructor must be mirrored in the
   * fields, both constructors and both static methods.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IServerDataSource> serverDataSourceProvider;

  private final Provider<IFakeIdUseCases> fakeIdUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IDateTimeUseCases> timeUseCasesProvider;

  private final Provider<IMemoryManager> memoryManagerProvider;

  private final Provider<IImageCompressUseCases> compressImagesUseCasesProvider;

  private final Provider<IStatUseCases> statUseCasesProvider;

  /**
   * The providers are only stored here; no dependency is resolved until get is called.
   */
  public MediaDataSource_Factory(Provider<Context> contextProvider,
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IFakeIdUseCases> fakeIdUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IDateTimeUseCases> timeUseCasesProvider,
      Provider<IMemoryManager> memoryManagerProvider,
      Provider<IImageCompressUseCases> compressImagesUseCasesProvider,
      Provider<IStatUseCases> statUseCasesProvider) {
    this.contextProvider = contextProvider;
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.fakeIdUseCasesProvider = fakeIdUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.timeUseCasesProvider = timeUseCasesProvider;
    this.memoryManagerProvider = memoryManagerProvider;
    this.compressImagesUseCasesProvider = compressImagesUseCasesProvider;
    this.statUseCasesProvider = statUseCasesProvider;
  }

  /**
   * Static entry point equal to the constructor, returning a new factory on every call.
   */
  public static MediaDataSource_Factory create(Provider<Context> contextProvider,
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IFakeIdUseCases> fakeIdUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IDateTimeUseCases> timeUseCasesProvider,
      Provider<IMemoryManager> memoryManagerProvider,
      Provider<IImageCompressUseCases> compressImagesUseCasesProvider,
      Provider<IStatUseCases> statUseCasesProvider) {
    return new MediaDataSource_Factory(contextProvider, serverDataSourceProvider, fakeIdUseCasesProvider, configUseCasesProvider, timeUseCasesProvider, memoryManagerProvider, compressImagesUseCasesProvider, statUseCasesProvider);
  }

  /**
   * Builds without providers, for callers that already hold each dependency.
   */
  public static MediaDataSource newInstance(Context context, IServerDataSource serverDataSource,
      IFakeIdUseCases fakeIdUseCases, IConfigUseCases configUseCases,
      IDateTimeUseCases timeUseCases, IMemoryManager memoryManager,
      IImageCompressUseCases compressImagesUseCases, IStatUseCases statUseCases) {
    return new MediaDataSource(context, serverDataSource, fakeIdUseCases, configUseCases, timeUseCases, memoryManager, compressImagesUseCases, statUseCases);
  }

  @Override
  public MediaDataSource get() {
    // Every call pulls from all eight providers and returns a new MediaDataSource, with no caching
    // in this factory.
    return newInstance(contextProvider.get(), serverDataSourceProvider.get(), fakeIdUseCasesProvider.get(), configUseCasesProvider.get(), timeUseCasesProvider.get(), memoryManagerProvider.get(), compressImagesUseCasesProvider.get(), statUseCasesProvider.get());
  }
}
