/*
 * Declares the calls the profile screen makes: one per user action, a load call that hands over
 * the view and starts work, and a release call that ends it.
 */
package drug.vokrug.profile.presentation.my.presenter

import drug.vokrug.account.domain.Field
import drug.vokrug.activity.profile.photos.Photo
import drug.vokrug.objects.business.PresentInfo
import drug.vokrug.profile.presentation.my.ui.IProfileView

interface IProfilePresenter {

    fun handleViewLoad(view: IProfileView)

    fun handleStatusClickListener()

    fun handleAboutPressed()

    fun handleBuyCoinsPressed()

    fun handleVipPressed()

    fun handlePhotoClick(photo: Photo)

    fun handleInfoItemClick(type: Field)

    fun handleFieldChanged(field: Field, value: Any)

    fun handlePresentClick(present: PresentInfo)

    fun handleBadgeClicked()

    fun handleShareProfileClicked()

    fun handleErrorViewReloadClick()

    fun handleEmptyPhotoClickListener()

    fun handleBadgeChangeSuccess()

    fun releaseResources()
}
