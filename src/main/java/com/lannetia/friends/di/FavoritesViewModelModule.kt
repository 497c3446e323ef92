/*
 * Supplies the favorites list view model under its interface type, created through the Dagger
 * factory and held per fragment.
 */
package com.lannetia.friends.di

import androidx.lifecycle.ViewModelProvider
import com.lannetia.friends.presentation.favorites.FavoritesListFragment
import com.lannetia.friends.presentation.favorites.FavoritesListViewModel
import com.lannetia.friends.presentation.favorites.IFavoritesListViewModel
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Module
class FavoritesViewModelModule {

    @Provides
    fun provideViewModel(fragment: FavoritesListFragment,
                         factory: DaggerViewModelFactory<FavoritesListViewModel>
    ): IFavoritesListViewModel {
        // ViewModelProvider reuses the instance already stored for this fragment, so the factory
        // only builds one on the first request.
        return ViewModelProvider(fragment, factory).get(FavoritesListViewModel::class.java)
    }
}
