/*
 * View contract whose only addition to CleanView is displaying a given User.
 */
package drug.vokrug.search.presentation.view

import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.user.User

interface IAddToPhotoLineSuccessView : CleanView {

    fun showUser(user: User)

}
