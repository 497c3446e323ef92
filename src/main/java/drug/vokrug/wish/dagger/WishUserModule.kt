/*
 * Binds the wish feature's interfaces to concrete classes for Dagger. Each @Provides method takes
 * the implementation as a parameter, which Dagger must construct itself, and returns it typed as
 * the interface. The bindings fall into three groups: use cases, repositories and data sources,
 * and every data-source binding points at a Cloud implementation. No method carries a scope
 * annotation, so whether instances are shared depends on the implementation classes themselves.
 */
package drug.vokrug.wish.dagger

import dagger.Module
import dagger.Provides

import drug.vokrug.wish.data.IPlaceRepository
import drug.vokrug.wish.data.IWishMapRepository
import drug.vokrug.wish.data.IWishNearestRepository
import drug.vokrug.wish.data.IWishRepository
import drug.vokrug.wish.data.PlaceRepository
import drug.vokrug.wish.data.WishMapRepository
import drug.vokrug.wish.data.WishNearestRepository
import drug.vokrug.wish.data.WishRepository
import drug.vokrug.wish.data.datasource.CloudClusterWishesDataSource
import drug.vokrug.wish.data.datasource.CloudPlaceDataSource
import drug.vokrug.wish.data.datasource.CloudUserWishesDataSource
import drug.vokrug.wish.data.datasource.CloudWishCreateDataSource
import drug.vokrug.wish.data.datasource.CloudWishDeleteDataSource
import drug.vokrug.wish.data.datasource.CloudWishJoinDataSource
import drug.vokrug.wish.data.datasource.CloudWishMapDataSource
import drug.vokrug.wish.data.datasource.CloudWishNearestDataSource
import drug.vokrug.wish.data.datasource.CloudWishTypesDataSource
import drug.vokrug.wish.data.datasource.CloudWishUnjoinDataSource
import drug.vokrug.wish.data.datasource.IClusterWishesDataSource
import drug.vokrug.wish.data.datasource.IPlaceDataSource
import drug.vokrug.wish.data.datasource.IUserWishesDataSource
import drug.vokrug.wish.data.datasource.IWishCreateDataSource
import drug.vokrug.wish.data.datasource.IWishDeleteDataSource
import drug.vokrug.wish.data.datasource.IWishJoinDataSource
import drug.vokrug.wish.data.datasource.IWishMapDataSource
import drug.vokrug.wish.data.datasource.IWishNearestDataSource
import drug.vokrug.wish.data.datasource.IWishTypesDataSource
import drug.vokrug.wish.data.datasource.IWishUnjoinDataSource
import drug.vokrug.wish.domain.IWishCardUseCases
import drug.vokrug.wish.domain.IWishClusterWishListUseCases
import drug.vokrug.wish.domain.IWishConstructorMapPointUseCases
import drug.vokrug.wish.domain.IWishConstructorOutFilterUseCases
import drug.vokrug.wish.domain.IWishConstructorTypeListUseCases
import drug.vokrug.wish.domain.IWishConstructorUseCases
import drug.vokrug.wish.domain.IWishInFilterUseCases
import drug.vokrug.wish.domain.IWishMapUseCases
import drug.vokrug.wish.domain.IWishNearestListUseCases
import drug.vokrug.wish.domain.WishCardUseCases
import drug.vokrug.wish.domain.WishClusterWishListUseCases
import drug.vokrug.wish.domain.WishConstructorMapPointUseCases
import drug.vokrug.wish.domain.WishConstructorOutFilterUseCases
import drug.vokrug.wish.domain.WishConstructorTypeListUseCases
import drug.vokrug.wish.domain.WishConstructorUseCases
import drug.vokrug.wish.domain.WishInFilterUseCases
import drug.vokrug.wish.domain.WishMapUseCases
import drug.vokrug.wish.domain.WishNearestListUseCases

/**
 * Including WishNetworkModule merges its bindings into any component that installs this module; it
 * declares none, so the include adds nothing yet.
 */
@Module(includes = [WishNetworkModule::class])
class WishUserModule {
    @Provides
    @JvmName("provideIWishCardUseCases\$wish_dgvgRelease")
    internal fun provideIWishCardUseCases(useCases: WishCardUseCases):                          IWishCardUseCases = useCases
    @Provides
    @JvmName("provideIWishClusterWishListUseCases\$wish_dgvgRelease")
    internal fun provideIWishClusterWishListUseCases(useCases: WishClusterWishListUseCases):   IWishClusterWishListUseCases = useCases
    @Provides
    @JvmName("provideIWishConstructorMapPointUseCases\$wish_dgvgRelease")
    internal fun provideIWishConstructorMapPointUseCases(useCases: WishConstructorMapPointUseCases): IWishConstructorMapPointUseCases = useCases
    @Provides
    @JvmName("provideIWishConstructorOutFilterUseCases\$wish_dgvgRelease")
    internal fun provideIWishConstructorOutFilterUseCases(useCases: WishConstructorOutFilterUseCases): IWishConstructorOutFilterUseCases = useCases
    @Provides
    @JvmName("provideIWishConstructorTypeListUseCases\$wish_dgvgRelease")
    internal fun provideIWishConstructorTypeListUseCases(useCases: WishConstructorTypeListUseCases): IWishConstructorTypeListUseCases = useCases
    @Provides
    @JvmName("provideIWishConstructorUseCases\$wish_dgvgRelease")
    internal fun provideIWishConstructorUseCases(useCases: WishConstructorUseCases):             IWishConstructorUseCases = useCases
    @Provides
    internal fun provideIWishInFilterUseCases(useCases: WishInFilterUseCases):                  IWishInFilterUseCases = useCases
    @Provides
    internal fun provideIWishMapUseCases(useCases: WishMapUseCases):                            IWishMapUseCases = useCases
    @Provides
    internal fun provideIWishNearestListUseCases(useCases: WishNearestListUseCases):            IWishNearestListUseCases = useCases

    @Provides
    internal fun provideIWishMapRepository(repository: WishMapRepository):  IWishMapRepository = repository
    @Provides
    internal fun provideIWishRepository(repository: WishRepository):        IWishRepository = repository
    @Provides
    @JvmName("provideIPlaceRepository\$wish_dgvgRelease")
    internal fun provideIPlaceRepository(repository: PlaceRepository):      IPlaceRepository = repository
    @Provides
    internal fun provideIWishNearestRepository(repository: WishNearestRepository):  IWishNearestRepository = repository

    /**
     * The repositories in this document ask for Cloud data sources as concrete constructor types,
     * not for these interfaces, so changing a data-source binding here does not change what
     * PlaceRepository, WishMapRepository or WishNearestRepository receive.
     */
    @Provides
    @JvmName("provideIClusterWishesDataSource\$wish_dgvgRelease")
    internal fun provideIClusterWishesDataSource(dataSource: CloudClusterWishesDataSource): IClusterWishesDataSource = dataSource
    @Provides
    @JvmName("provideIPlaceDataSource\$wish_dgvgRelease")
    internal fun provideIPlaceDataSource(dataSource: CloudPlaceDataSource): IPlaceDataSource = dataSource
    @Provides
    @JvmName("provideIUserWishesDataSource\$wish_dgvgRelease")
    internal fun provideIUserWishesDataSource(dataSource: CloudUserWishesDataSource): IUserWishesDataSource = dataSource
    @Provides
    @JvmName("provideIWishCreateDataSource\$wish_dgvgRelease")
    internal fun provideIWishCreateDataSource(dataSource: CloudWishCreateDataSource): IWishCreateDataSource = dataSource
    @Provides
    internal fun provideIWishDeleteDataSource(dataSource: CloudWishDeleteDataSource): IWishDeleteDataSource = dataSource
    @Provides
    internal fun provideIWishJoinDataSource(dataSource: CloudWishJoinDataSource): IWishJoinDataSource = dataSource
    @Provides
    internal fun provideIWishMapDataSource(dataSource: CloudWishMapDataSource): IWishMapDataSource = dataSource
    @Provides
    internal fun provideIWishNearestDataSource(dataSource: CloudWishNearestDataSource): IWishNearestDataSource = dataSource
    @Provides
    internal fun provideIWishTypesDataSource(dataSource: CloudWishTypesDataSource): IWishTypesDataSource = dataSource
    /**
     * Last binding: a class injecting IWishUnjoinDataSource receives CloudWishUnjoinDataSource
     * whenever this module is installed.
     */
    @Provides
    internal fun provideIWishUnjoinDataSource(dataSource: CloudWishUnjoinDataSource): IWishUnjoinDataSource = dataSource
}
