/*
 * Binds RewardedActionServerDataSourceImpl as IRewardedActionServerDataSource under NetworkScope,
 * giving one server data source per network-scoped component, apart from the user-scoped rewarded
 * bindings.
 */
package com.lannetia.ads.di

import com.lannetia.ads.data.rewardedaction.IRewardedActionServerDataSource
import com.lannetia.ads.data.rewardedaction.RewardedActionServerDataSourceImpl
import dagger.Binds
import dagger.Module
import drug.vokrug.annotations.NetworkScope

@Module
abstract class RewardedActionNetworkModule {
    @NetworkScope
    @Binds
    abstract fun bindServerDataSource(dataSourceImpl: RewardedActionServerDataSourceImpl): IRewardedActionServerDataSource
}
