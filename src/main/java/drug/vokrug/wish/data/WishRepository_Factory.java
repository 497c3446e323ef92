/*
 * Assembles a WishRepository for a Dagger graph from nine providers: seven cloud data sources for
 * wish types, user wishes, create, delete, cluster wishes, join and unjoin, plus date-time and
 * location use cases. The factory stores the providers once at construction; each get call
 * forwards them to the static provideInstance, which resolves every provider and passes the
 * results positionally to the WishRepository constructor. create is the static entry point for
 * building the factory, and newWishRepository covers callers that already hold all nine
 * dependencies. Argument order must match the WishRepository constructor in every path.
 */
package drug.vokrug.wish.data;

import dagger.internal.Factory;

import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.location.domain.ILocationUseCases;
import drug.vokrug.wish.data.datasource.CloudClusterWishesDataSource;
import drug.vokrug.wish.data.datasource.CloudUserWishesDataSource;
import drug.vokrug.wish.data.datasource.CloudWishCreateDataSource;
import drug.vokrug.wish.data.datasource.CloudWishDeleteDataSource;
import drug.vokrug.wish.data.datasource.CloudWishJoinDataSource;
import drug.vokrug.wish.data.datasource.CloudWishTypesDataSource;
import drug.vokrug.wish.data.datasource.CloudWishUnjoinDataSource;

import javax.inject.Provider;

public final class WishRepository_Factory implements Factory<WishRepository> {
  /**
   * Each field is kept only to be resolved later inside provideInstance; nothing is fetched when
   * the factory is built.
   */
  private final Provider<CloudWishTypesDataSource> cloudWishTypesDataSourceProvider;

  private final Provider<CloudUserWishesDataSource> cloudUserWishesDataSourceProvider;

  private final Provider<CloudWishCreateDataSource> cloudWishCreateDataSourceProvider;

  private final Provider<CloudWishDeleteDataSource> cloudWishDeleteDataSourceProvider;

  private final Provider<CloudClusterWishesDataSource> cloudClusterWishesDataSourceProvider;

  private final Provider<CloudWishJoinDataSource> cloudWishJoinDataSourceProvider;

  private final Provider<CloudWishUnjoinDataSource> cloudWishUnjoinDataSourceProvider;

  /**
   * The two use-case providers come from other domains (date-time and location) rather than from
   * this package's data sources.
   */
  private final Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  private final Provider<ILocationUseCases> locationUseCasesProvider;

  /**
   * Only stores references; providers are not called here, so building the factory stays cheap
   * even if a dependency is expensive to create.
   */
  public WishRepository_Factory(
      Provider<CloudWishTypesDataSource> cloudWishTypesDataSourceProvider,
      Provider<CloudUserWishesDataSource> cloudUserWishesDataSourceProvider,
      Provider<CloudWishCreateDataSource> cloudWishCreateDataSourceProvider,
      Provider<CloudWishDeleteDataSource> cloudWishDeleteDataSourceProvider,
      Provider<CloudClusterWishesDataSource> cloudClusterWishesDataSourceProvider,
      Provider<CloudWishJoinDataSource> cloudWishJoinDataSourceProvider,
      Provider<CloudWishUnjoinDataSource> cloudWishUnjoinDataSourceProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<ILocationUseCases> locationUseCasesProvider) {
    this.cloudWishTypesDataSourceProvider = cloudWishTypesDataSourceProvider;
    this.cloudUserWishesDataSourceProvider = cloudUserWishesDataSourceProvider;
    this.cloudWishCreateDataSourceProvider = cloudWishCreateDataSourceProvider;
    this.cloudWishDeleteDataSourceProvider = cloudWishDeleteDataSourceProvider;
    this.cloudClusterWishesDataSourceProvider = cloudClusterWishesDataSourceProvider;
    this.cloudWishJoinDataSourceProvider = cloudWishJoinDataSourceProvider;
    this.cloudWishUnjoinDataSourceProvider = cloudWishUnjoinDataSourceProvider;
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
    this.locationUseCasesProvider = locationUseCasesProvider;
  }

  /**
   * Delegates to provideInstance so the instance path and the static path build the repository the
   * same way.
   */
  @Override
  public WishRepository get() {
    return provideInstance(
        cloudWishTypesDataSourceProvider,
        cloudUserWishesDataSourceProvider,
        cloudWishCreateDataSourceProvider,
        cloudWishDeleteDataSourceProvider,
        cloudClusterWishesDataSourceProvider,
        cloudWishJoinDataSourceProvider,
        cloudWishUnjoinDataSourceProvider,
        dateTimeUseCasesProvider,
        locationUseCasesProvider);
  }

  /**
   * Calls get on each provider in parameter order and feeds the results straight into the
   * WishRepository constructor. Every call resolves all nine providers again, so whether
   * dependencies are shared between repositories depends on the providers. Because the nine
   * parameter types are all distinct, passing them in the wrong order fails to compile rather than
   * silently wiring one data source in place of another.
   */
  public static WishRepository provideInstance(
      Provider<CloudWishTypesDataSource> cloudWishTypesDataSourceProvider,
      Provider<CloudUserWishesDataSource> cloudUserWishesDataSourceProvider,
      Provider<CloudWishCreateDataSource> cloudWishCreateDataSourceProvider,
      Provider<CloudWishDeleteDataSource> cloudWishDeleteDataSourceProvider,
      Provider<CloudClusterWishesDataSource> cloudClusterWishesDataSourceProvider,
      Provider<CloudWishJoinDataSource> cloudWishJoinDataSourceProvider,
      Provider<CloudWishUnjoinDataSource> cloudWishUnjoinDataSourceProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<ILocationUseCases> locationUseCasesProvider) {
    return new WishRepository(
        cloudWishTypesDataSourceProvider.get(),
        cloudUserWishesDataSourceProvider.get(),
        cloudWishCreateDataSourceProvider.get(),
        cloudWishDeleteDataSourceProvider.get(),
        cloudClusterWishesDataSourceProvider.get(),
        cloudWishJoinDataSourceProvider.get(),
        cloudWishUnjoinDataSourceProvider.get(),
        dateTimeUseCasesProvider.get(),
        locationUseCasesProvider.get());
  }

  /**
   * Static construction hook; it keeps the same parameter order as the constructor and as
   * provideInstance.
   */
  public static WishRepository_Factory create(
      Provider<CloudWishTypesDataSource> cloudWishTypesDataSourceProvider,
      Provider<CloudUserWishesDataSource> cloudUserWishesDataSourceProvider,
      Provider<CloudWishCreateDataSource> cloudWishCreateDataSourceProvider,
      Provider<CloudWishDeleteDataSource> cloudWishDeleteDataSourceProvider,
      Provider<CloudClusterWishesDataSource> cloudClusterWishesDataSourceProvider,
      Provider<CloudWishJoinDataSource> cloudWishJoinDataSourceProvider,
      Provider<CloudWishUnjoinDataSource> cloudWishUnjoinDataSourceProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<ILocationUseCases> locationUseCasesProvider) {
    return new WishRepository_Factory(
        cloudWishTypesDataSourceProvider,
        cloudUserWishesDataSourceProvider,
        cloudWishCreateDataSourceProvider,
        cloudWishDeleteDataSourceProvider,
        cloudClusterWishesDataSourceProvider,
        cloudWishJoinDataSourceProvider,
        cloudWishUnjoinDataSourceProvider,
        dateTimeUseCasesProvider,
        locationUseCasesProvider);
  }

  /**
   * Bypasses providers entirely, for callers that have already resolved all nine dependencies; it
   * must keep the WishRepository constructor's parameter order.
   */
  public static WishRepository newWishRepository(
      CloudWishTypesDataSource cloudWishTypesDataSource,
      CloudUserWishesDataSource cloudUserWishesDataSource,
      CloudWishCreateDataSource cloudWishCreateDataSource,
      CloudWishDeleteDataSource cloudWishDeleteDataSource,
      CloudClusterWishesDataSource cloudClusterWishesDataSource,
      CloudWishJoinDataSource cloudWishJoinDataSource,
      CloudWishUnjoinDataSource cloudWishUnjoinDataSource,
      IDateTimeUseCases dateTimeUseCases,
      ILocationUseCases locationUseCases) {
    return new WishRepository(
        cloudWishTypesDataSource,
        cloudUserWishesDataSource,
        cloudWishCreateDataSource,
        cloudWishDeleteDataSource,
        cloudClusterWishesDataSource,
        cloudWishJoinDataSource,
        cloudWishUnjoinDataSource,
        dateTimeUseCases,
        locationUseCases);
  }
}
