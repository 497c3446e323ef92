/*
 * Dagger binding that makes the preferences-backed InAppUpdatesRepositoryImpl serve as
 * IInAppUpdatesRepository within NetworkScope.
 */
package com.lannetia.appupdates.di

import com.lannetia.appupdates.data.InAppUpdatesRepositoryImpl
import com.lannetia.appupdates.domain.IInAppUpdatesRepository
import dagger.Binds
import dagger.Module
import drug.vokrug.annotations.NetworkScope

@Module
abstract class InAppUpdatesModule {
    @Binds
    @NetworkScope
    abstract fun getRepository(repository: InAppUpdatesRepositoryImpl): IInAppUpdatesRepository
}
