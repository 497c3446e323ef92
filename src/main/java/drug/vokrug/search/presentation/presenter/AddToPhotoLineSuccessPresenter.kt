/*
 * Shows the current user on the success screen after joining the photo line.
 */
package drug.vokrug.search.presentation.presenter

import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.search.presentation.view.IAddToPhotoLineSuccessView
import drug.vokrug.user.IUserUseCases

class AddToPhotoLineSuccessPresenter(
        private val userUseCases: IUserUseCases
): BaseCleanPresenter<IAddToPhotoLineSuccessView>()  {

    override fun onStart() {
        super.onStart()

        // The user is read once per onStart rather than observed, so changes appear only on the
        // next start.
        val user = userUseCases.getSharedCurrentUser()
        getView()?.showUser(user)
    }
}
