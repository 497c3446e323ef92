/*
 * Binds six interfaces for rewarded actions, rewarded video and Yandex mediation to their
 * implementations, all under UserScope. Each user-scoped component therefore keeps one instance of
 * each, and every consumer inside it shares that instance. The rewarded-action server data source
 * is bound separately under NetworkScope.
 */
package com.lannetia.ads.di

import com.lannetia.ads.data.rewardedaction.RewardedActionRepositoryImpl
import com.lannetia.ads.data.rewardedvideoads.IRewardedVideoAdsDataSource
import com.lannetia.ads.data.rewardedvideoads.IRewardedVideoAdsUseCases
import com.lannetia.ads.data.rewardedvideoads.RewardedVideoAdsDataSourceImpl
import com.lannetia.ads.data.rewardedvideoads.RewardedVideoAdsRepositoryImpl
import com.lannetia.ads.domain.IYandexMediationUseCases
import com.lannetia.ads.domain.YandexMediationUseCases
import com.lannetia.ads.domain.rewardedaction.IRewardedActionRepository
import com.lannetia.ads.domain.rewardedaction.RewardedActionUseCasesImpl
import com.lannetia.ads.domain.rewardedvideo.IRewardedVideoAdsRepository
import com.lannetia.ads.domain.rewardedvideo.RewardedVideoAdsUseCasesImpl
import dagger.Binds
import dagger.Module
import drug.vokrug.ad.IRewardedActionUseCases
import drug.vokrug.annotations.UserScope

@Module
abstract class RewardedActionUserModule {

    @UserScope
    @Binds
    abstract fun bindRewardedActionUseCases(useCases: RewardedActionUseCasesImpl): IRewardedActionUseCases

    @UserScope
    @Binds
    abstract fun bindRewardedActionRepository(repository: RewardedActionRepositoryImpl): IRewardedActionRepository

    /**
     * The rewarded-video data source, repository and use cases all share the user-scoped lifetime,
     * so any state they hold lasts as long as that component.
     */
    @UserScope
    @Binds
    abstract fun bindRewardedVideoAdsDataSource(dataSource: RewardedVideoAdsDataSourceImpl): IRewardedVideoAdsDataSource

    @UserScope
    @Binds
    abstract fun bindRewardedVideoAdsRepository(repository: RewardedVideoAdsRepositoryImpl): IRewardedVideoAdsRepository

    @UserScope
    @Binds
    abstract fun bindRewardedVideoAdsUseCases(useCases: RewardedVideoAdsUseCasesImpl): IRewardedVideoAdsUseCases

    /**
     * One mediation use-case instance per user component serves both the synchronous config
     * getters and the Maybe slot map.
     */
    @UserScope
    @Binds
    abstract fun bindYandexMediationUseCases(yandexAdsUseCases: com.lannetia.ads.domain.YandexMediationUseCases): IYandexMediationUseCases
}
