/*
 * Describes the profile screen's view contract, which a presenter drives through three kinds of
 * calls. The visibility setters switch between content, loader and error states. The data setters
 * push the user and photos into the screen, and the show and route methods open dialogs or move to
 * other screens with the data they need.
 */
package drug.vokrug.profile.presentation.my.ui

import drug.vokrug.account.domain.Field
import drug.vokrug.activity.profile.photos.Photo
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.objects.business.PresentInfo

interface IProfileView {

    fun setContentVisible(visible: Boolean)

    fun setLoaderVisible(visible: Boolean)

    fun setErrorVisible(visible: Boolean)

    fun setMyProfile(profile: CurrentUserInfo)

    fun setPhotos(photos: List<Photo>)

    fun showAddPhotoView(source: String)

    fun showShareView(user: CurrentUserInfo)

    fun showBadgeChangeSuccessView(profile: CurrentUserInfo)

    fun routeToFullscreenPhoto(user: CurrentUserInfo, photo: Photo)

    fun routeToPresentCard(present: PresentInfo)

    fun routeToFieldSelectFromListEdit(user: CurrentUserInfo, field: Field)

    fun routeToFieldInputEdit(user: CurrentUserInfo, field: Field)

    fun routeToVipPurchase()

    fun routeToCoinsPurchase()

    fun routeToBadgesStore()

}
