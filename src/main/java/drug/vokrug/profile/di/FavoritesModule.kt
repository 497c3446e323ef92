/*
 * Binds the favorites use-case, repository and stats use-case interfaces from the favorites domain
 * package to this module's implementations, each as a single instance per user scope.
 */
package drug.vokrug.profile.di

import com.lannetia.favorites.domain.IFavoriteStatsUseCase
import com.lannetia.favorites.domain.IFavoritesRepository
import com.lannetia.favorites.domain.IFavoritesUseCases
import dagger.Binds
import dagger.Module
import drug.vokrug.annotations.UserScope
import drug.vokrug.profile.data.favorites.FavoritesRepository
import drug.vokrug.profile.domain.favorites.FavoriteStatsUseCase
import drug.vokrug.profile.domain.favorites.FavoritesUseCases

@Module
abstract class FavoritesModule {

    @Binds
    @UserScope
    abstract fun bindUseCases(useCases: FavoritesUseCases): IFavoritesUseCases

    /**
     * Marked internal, so this bind method is visible only within its Kotlin module.
     */
    @Binds
    @UserScope
    internal abstract fun bindRepo(repo: FavoritesRepository): IFavoritesRepository

    @Binds
    @UserScope
    abstract fun bindStatUseCase(useCase: FavoriteStatsUseCase): IFavoriteStatsUseCase
}
