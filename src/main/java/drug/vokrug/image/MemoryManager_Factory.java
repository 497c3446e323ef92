/*
 * Builds a MemoryManager backed by an ImageFastCacheDataSource pulled from its provider on every
 * get call. The factory keeps only the provider, so whether several managers share one cache
 * depends on how that provider is scoped.
 */
package drug.vokrug.image;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.image.data.ImageFastCacheDataSource;

public final class MemoryManager_Factory implements Factory<MemoryManager> {
  private final Provider<ImageFastCacheDataSource> fastCacheDataSourceProvider;

  public MemoryManager_Factory(Provider<ImageFastCacheDataSource> fastCacheDataSourceProvider) {
    this.fastCacheDataSourceProvider = fastCacheDataSourceProvider;
  }

  @Override
  public MemoryManager get() {
    // The cache is resolved here, when get runs, not when the factory is built.
    return newInstance(fastCacheDataSourceProvider.get());
  }

  public static MemoryManager_Factory create(
      Provider<ImageFastCacheDataSource> fastCacheDataSourceProvider) {
    return new MemoryManager_Factory(fastCacheDataSourceProvider);
  }

  public static MemoryManager newInstance(ImageFastCacheDataSource fastCacheDataSource) {
    return new MemoryManager(fastCacheDataSource);
  }
}
