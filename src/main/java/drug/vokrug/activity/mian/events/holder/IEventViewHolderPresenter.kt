/*
 * Declares what an event view holder gets from its presenter: user, friends and events config use
 * cases, navigators for gifts, content actions and paid actions, badges, rich text, two click
 * callbacks and a flag for comments. The friendship holder reads the use cases and passes
 * giftsNavigator and sendVoteClick to PopupMenuHelper.
 */
package drug.vokrug.activity.mian.events.holder

import drug.vokrug.IRichTextInteractor
import drug.vokrug.activity.mian.events.eventdetails.domain.IEventsConfigUseCases
import drug.vokrug.contentpost.presentation.ContentPostActionsNavigator
import drug.vokrug.gift.IGiftsNavigator
import drug.vokrug.system.component.badges.BadgesComponent
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.user.IUserUseCases
import drug.vokrug.utils.payments.IPaidActionNavigator

interface IEventViewHolderPresenter {
    val userUseCases: IUserUseCases
    val friendsUseCases: IFriendsUseCases
    val giftsNavigator: IGiftsNavigator
    val badgesComponent: BadgesComponent
    val eventsConfigUseCases: IEventsConfigUseCases
    val actionsNavigator: ContentPostActionsNavigator
    val paidActionNavigator: IPaidActionNavigator
    val richTextInteractor: IRichTextInteractor
    val sendGiftClick: (Long, Boolean) -> Unit
    val sendVoteClick: (Long, String) -> Unit
    val commentsInteractable: Boolean
}
