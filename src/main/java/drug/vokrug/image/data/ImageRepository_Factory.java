/*
 * Assembles an ImageRepository from five collaborators: a queued server source, fast and slow
 * caches, a gallery source and an Rx scheduler source. Each arrives as a Provider and is resolved
 * only inside get, so building the factory never constructs them. The constructor and create are
 * equivalent, and newInstance skips the providers for callers that already hold the objects.
 */
package drug.vokrug.image.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageRepository_Factory implements Factory<ImageRepository> {
  /**
   * Server access reaches the repository through the queued source type, not through
   * ImageServerDataSource directly.
   */
  private final Provider<QueueImageServerDataSource> imageServerDataSourceProvider;

  private final Provider<ImageFastCacheDataSource> imageFastCacheDataSourceProvider;

  private final Provider<ImageSlowCacheDataSource> imageSlowCacheDataSourceProvider;

  private final Provider<ImageGalleryDataSource> galleryDataSourceProvider;

  private final Provider<RxSchedulersImageDataSource> schedulerDataSourceProvider;

  public ImageRepository_Factory(
      Provider<QueueImageServerDataSource> imageServerDataSourceProvider,
      Provider<ImageFastCacheDataSource> imageFastCacheDataSourceProvider,
      Provider<ImageSlowCacheDataSource> imageSlowCacheDataSourceProvider,
      Provider<ImageGalleryDataSource> galleryDataSourceProvider,
      Provider<RxSchedulersImageDataSource> schedulerDataSourceProvider) {
    this.imageServerDataSourceProvider = imageServerDataSourceProvider;
    this.imageFastCacheDataSourceProvider = imageFastCacheDataSourceProvider;
    this.imageSlowCacheDataSourceProvider = imageSlowCacheDataSourceProvider;
    this.galleryDataSourceProvider = galleryDataSourceProvider;
    this.schedulerDataSourceProvider = schedulerDataSourceProvider;
  }

  @Override
  public ImageRepository get() {
    // Providers are called in parameter order: server, fast cache, slow cache, gallery,
    // schedulers. If one of them throws, the later ones are not resolved and no repository is
    // built.
    return newInstance(imageServerDataSourceProvider.get(), imageFastCacheDataSourceProvider.get(), imageSlowCacheDataSourceProvider.get(), galleryDataSourceProvider.get(), schedulerDataSourceProvider.get());
  }

  public static ImageRepository_Factory create(
      Provider<QueueImageServerDataSource> imageServerDataSourceProvider,
      Provider<ImageFastCacheDataSource> imageFastCacheDataSourceProvider,
      Provider<ImageSlowCacheDataSource> imageSlowCacheDataSourceProvider,
      Provider<ImageGalleryDataSource> galleryDataSourceProvider,
      Provider<RxSchedulersImageDataSource> schedulerDataSourceProvider) {
    return new ImageRepository_Factory(imageServerDataSourceProvider, imageFastCacheDataSourceProvider, imageSlowCacheDataSourceProvider, galleryDataSourceProvider, schedulerDataSourceProvider);
  }

  public static ImageRepository newInstance(QueueImageServerDataSource imageServerDataSource,
      ImageFastCacheDataSource imageFastCacheDataSource,
      ImageSlowCacheDataSource imageSlowCacheDataSource,
      ImageGalleryDataSource galleryDataSource,
      RxSchedulersImageDataSource schedulerDataSource) {
    // The argument order must match the ImageRepository constructor. All five parameter types
    // differ, so a swapped argument fails to compile instead of silently wiring the wrong source.
    return new ImageRepository(imageServerDataSource, imageFastCacheDataSource, imageSlowCacheDataSource, galleryDataSource, schedulerDataSource);
  }
}
