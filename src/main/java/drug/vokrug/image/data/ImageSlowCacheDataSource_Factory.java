/*
 * Builds an ImageSlowCacheDataSource from a Context and an IMemoryManager, both resolved from
 * providers when get runs. Each get returns a new instance, so whether callers share one slow
 * cache depends on how this binding is scoped. The slow cache type is also fed into the queued
 * server source and the repository factories.
 */
package drug.vokrug.image.data;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

import drug.vokrug.image.IMemoryManager;

public final class ImageSlowCacheDataSource_Factory implements Factory<ImageSlowCacheDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<IMemoryManager> memoryManagerProvider;

  public ImageSlowCacheDataSource_Factory(Provider<Context> contextProvider,
      Provider<IMemoryManager> memoryManagerProvider) {
    this.contextProvider = contextProvider;
    this.memoryManagerProvider = memoryManagerProvider;
  }

  @Override
  public ImageSlowCacheDataSource get() {
    // The Context is resolved before the memory manager.
    return newInstance(contextProvider.get(), memoryManagerProvider.get());
  }

  public static ImageSlowCacheDataSource_Factory create(Provider<Context> contextProvider,
      Provider<IMemoryManager> memoryManagerProvider) {
    return new ImageSlowCacheDataSource_Factory(contextProvider, memoryManagerProvider);
  }

  public static ImageSlowCacheDataSource newInstance(Context context,
      IMemoryManager memoryManager) {
    return new ImageSlowCacheDataSource(context, memoryManager);
  }
}
