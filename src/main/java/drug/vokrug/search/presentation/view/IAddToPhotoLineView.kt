/*
 * View contract for the add-to-photo-line screen: a presenter fills in header, description, price,
 * button and avatar texts, switches between the ViewState modes, shows a user and closes it.
 */
package drug.vokrug.search.presentation.view

import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.user.User

interface IAddToPhotoLineView : CleanView {

    /**
     * Paired with setViewState so a caller can read back the mode it last set.
     */
    fun getViewState(): ViewState

    fun setViewState(value: ViewState)

    fun setDescriptionText(description: String)

    fun setPromotePriceText(price: String)

    fun setPromoteButtonText(text: String)

    fun setNeedAvatarText(text: String)

    fun setAddAvatarButtonText(text: String)

    fun setHeaderText(text: String)

    fun showUser(user: User)

    fun close()

    enum class ViewState {
        UNSET, PROMOTE_YOURSELF, NEED_AVATAR
    }

}
