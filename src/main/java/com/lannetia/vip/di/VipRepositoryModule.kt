/*
 * Dagger module binding VipRepository as IVipRepository, one instance per UserScope component.
 */
package com.lannetia.vip.di

import com.lannetia.vip.data.VipRepository
import dagger.Binds
import dagger.Module
import drug.vokrug.annotations.UserScope
import drug.vokrug.vip.IVipRepository

@Module
abstract class VipRepositoryModule {
    @Binds
    @UserScope
    abstract fun bindRepo(repo: VipRepository): IVipRepository
}
