/*
 * Registers FavoritesListFragment with Dagger Android for member injection, declared through an
 * abstract property getter.
 */
package com.lannetia.friends.di

import com.lannetia.friends.presentation.favorites.FavoritesListFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class FavoritesFragmentModule {

    @get:ContributesAndroidInjector
    abstract val fragment: FavoritesListFragment
}
