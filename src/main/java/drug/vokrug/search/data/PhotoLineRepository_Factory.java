/*
 * Builds PhotoLineRepository instances for Dagger from three data-source providers: status, items
 * and purchase. get() takes one value from each provider and hands them to newInstance, which
 * calls the repository constructor, so every get() call yields a new repository. The providers are
 * fixed at construction and shared by all later get() calls. Whether a provider returns the same
 * data source each time depends on how that provider was bound.
 */
package drug.vokrug.search.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.search.data.datasource.IPhotoLineItemsDataSource;
import drug.vokrug.search.data.datasource.IPhotoLinePurchaseDataSource;
import drug.vokrug.search.data.datasource.IPhotoLineStatusDataSource;

public final class PhotoLineRepository_Factory implements Factory<PhotoLineRepository> {
  private final Provider<IPhotoLineStatusDataSource> photoLineStatusDataSourceProvider;

  private final Provider<IPhotoLineItemsDataSource> photoLineItemsDataSourceProvider;

  private final Provider<IPhotoLinePurchaseDataSource> photoLinePurchaseDataSourceProvider;

  public PhotoLineRepository_Factory(
      Provider<IPhotoLineStatusDataSource> photoLineStatusDataSourceProvider,
      Provider<IPhotoLineItemsDataSource> photoLineItemsDataSourceProvider,
      Provider<IPhotoLinePurchaseDataSource> photoLinePurchaseDataSourceProvider) {
    this.photoLineStatusDataSourceProvider = photoLineStatusDataSourceProvider;
    this.photoLineItemsDataSourceProvider = photoLineItemsDataSourceProvider;
    this.photoLinePurchaseDataSourceProvider = photoLinePurchaseDataSourceProvider;
  }

  @Override
  public PhotoLineRepository get() {
    // Providers are queried in constructor-argument order (status, items, purchase), and an
    // exception from any of them stops the call before the repository is built.
    return newInstance(photoLineStatusDataSourceProvider.get(), photoLineItemsDataSourceProvider.get(), photoLinePurchaseDataSourceProvider.get());
  }

  public static PhotoLineRepository_Factory create(
      Provider<IPhotoLineStatusDataSource> photoLineStatusDataSourceProvider,
      Provider<IPhotoLineItemsDataSource> photoLineItemsDataSourceProvider,
      Provider<IPhotoLinePurchaseDataSource> photoLinePurchaseDataSourceProvider) {
    return new PhotoLineRepository_Factory(photoLineStatusDataSourceProvider, photoLineItemsDataSourceProvider, photoLinePurchaseDataSourceProvider);
  }

  /**
   * Lets callers that already hold the three data sources build a repository without providers.
   * get() also builds its repository through this method.
   */
  public static PhotoLineRepository newInstance(
      IPhotoLineStatusDataSource photoLineStatusDataSource,
      IPhotoLineItemsDataSource photoLineItemsDataSource,
      IPhotoLinePurchaseDataSource photoLinePurchaseDataSource) {
    return new PhotoLineRepository(photoLineStatusDataSource, photoLineItemsDataSource, photoLinePurchaseDataSource);
  }
}
