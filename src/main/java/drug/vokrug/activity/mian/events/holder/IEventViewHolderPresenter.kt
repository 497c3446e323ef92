package drug.vokrug.activity.mian.events.holder

import drug.vokrug.IRichTextInteractor
import drug.vokrug.activity.mian.events.eventdetails.domain.IEventsConfigUseCases
import drug.vokrug.contentpost.presentation.ContentPostActionsNavigator
import drug.vokrug.gift.IGiftsNavigator
import drug.vokrug.system.component.badges.BadgesComponent
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.user.IUserUseCases
import drug.vokrug.utils.payments.IPaidActionNavigator

/**
 * Supplies shared use cases, navigators and click callbacks to event view holders, so every holder
 * is built with the same dependencies.
 */
interface IEventViewHolderPresenter {
    fun getUserUseCases(): IUserUseCases
    fun getFriendsUseCases(): IFriendsUseCases
    fun getGiftsNavigator(): IGiftsNavigator
    fun getBadgesComponent(): BadgesComponent
    fun getEventsConfigUseCases(): IEventsConfigUseCases
    fun getActionsNavigator(): ContentPostActionsNavigator
    val paidActionNavigator: IPaidActionNavigator
    fun getRichTextInteractor(): IRichTextInteractor
    fun getSendGiftClick(): (Long, Boolean) -> Unit
    fun getSendVoteClick(): (Long, String) -> Unit
    fun getCommentsInteractable(): Boolean
}
