/*
 * The contract the media gallery screen offers its presenter. It covers building the user,
 * current-user or event gallery layout, moving to an item, showing or hiding the action controls
 * and reading the current index. It also covers setting the title and subtitle, the complaint
 * button, confirmation feedback, adapter refresh and closing the screen.
 */
package drug.vokrug.mediagallery.presentation

import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.media.IMediaCollectionProvider
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.objects.system.Event

interface MediaGalleryCleanView : CleanView {
    fun setCurrentItem(pos: Int)
    fun setUpUserGallery()
    fun setUpCurrentUserGallery()
    fun setUpEventGallery(user: UserInfo, currentUser: Boolean, event: Event)
    fun setUpDefaultButtonForCuiGallery(position: Int)

    fun invalidateActions()
    fun hideActions()
    fun showActions()
    fun updateActionsState(actionsVisible: Boolean)
    val currentIndex: Int

    fun setupTitle(text: String)
    fun setupSubtitle(text: String)

    fun setupComplainButton(visible: Boolean)
    fun mediaConfirmed(media: IMediaCollectionProvider.Media)

    fun updateAdapter()

    fun hideView()
}
