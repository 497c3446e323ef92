/*
 * Presenter contract that takes album taps by id and name, and permission requests.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import io.reactivex.Flowable

interface IChooseMediaAlbumsPresenter {
    val screenActionFlow: Flowable<*>

    fun onItemTap(id: Int, name: String)
    fun onRequestPermissionsTap()
}
