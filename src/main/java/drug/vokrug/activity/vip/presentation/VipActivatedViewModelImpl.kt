/*
 * Supplies the post-activation screen's data. One part is a stream that pairs a fixed background
 * colour with each emission of the current user's shared observer. The other is a fixed six-item
 * list of benefit icons with localized texts.
 */
package drug.vokrug.activity.vip.presentation

import androidx.lifecycle.ViewModel

import io.reactivex.Flowable

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.vip.domain.VipActivatedBenefitViewState
import drug.vokrug.uikit.IResourcesProvider
import drug.vokrug.user.IUserUseCases

class VipActivatedViewModelImpl(
    private val userUseCases: IUserUseCases,
    private val resourcesProvider: IResourcesProvider,
) : ViewModel(), IVipActivatedViewModel {

    /**
     * This is a getter, so each access builds a new Flowable and looks up the current user id
     * again.
     */
    override val activatedViewState: Flowable<VipActivatedViewState>
        get() = Flowable.fromPublisher(userUseCases.getSharedUserObserver(userUseCases.getCurrentUserId()).map {
            VipActivatedViewState(
                resourcesProvider.getColor(R.color.primary_secondary),
                it
            )
        })

    /**
     * This is also a getter, so each read builds a new list and localizes the strings again.
     */
    override val benefits: List<VipActivatedBenefitViewState>
        get() = listOf(
            VipActivatedBenefitViewState(R.drawable.ic_vip_ghost_green, L10n.localize("vip_ghost")),
            VipActivatedBenefitViewState(R.drawable.ic_vip_ad_free_green, L10n.localize("vip_no_ads")),
            VipActivatedBenefitViewState(R.drawable.ic_vip_message_ghost_green, L10n.localize("vip_message")),
            VipActivatedBenefitViewState(R.drawable.ic_vip_crown_green, L10n.localize("vip_crown")),
            VipActivatedBenefitViewState(R.drawable.ic_vip_sticker_green, L10n.localize("vip_free_stickers")),
            VipActivatedBenefitViewState(R.drawable.ic_vip_star_green, L10n.localize("vip_info_description_favorites")),
        )

}
