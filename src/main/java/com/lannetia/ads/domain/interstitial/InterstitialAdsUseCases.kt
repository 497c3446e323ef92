package com.lannetia.ads.domain.interstitial

import drug.vokrug.user.IUserUseCases
import drug.vokrug.vip.IVipBenefitsUseCase
import drug.vokrug.vip.model.VipBenefit

class InterstitialAdsUseCases(
    private val repository: IInterstitialAdsRepository,
    private val userUseCases: IUserUseCases,
    private val vipBenefitsUseCase: IVipBenefitsUseCase
) : IInterstitialAdsUseCases {

    override fun getBlockId(place: InterstitialPlace): String {
        return repository.getBlockId(place)
    }

    override fun getShowAdState(place: InterstitialPlace): InterstitialState {
        // Users whose VIP level grants NO_STREAM_ADS always get Idle; the repository is not
        // consulted for them.
        return if (vipBenefitsUseCase.isBenefitAvailable(userUseCases.getSharedCurrentUser().vipLevel, VipBenefit.NO_STREAM_ADS))
            InterstitialState.Idle
        else repository.getInterstitialState(place)
    }

    /**
     * Passed straight through; any state change lives in the repository.
     */
    override fun sendAdShowEvent(place: InterstitialPlace) {
        repository.handleAdShownEvent(place)
    }
}
