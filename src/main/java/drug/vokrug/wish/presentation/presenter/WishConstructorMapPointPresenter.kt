/*
 * Presenter for the map-point step of the wish constructor: it centers the map on the user's
 * position, records where the camera stops, searches for places and pushes them to the view, and
 * asks the use cases to create the wish at the chosen point. Each RxJava result is observed on the
 * Android main thread and stored in onCreateViewSubscription. View calls go through getView()?, so
 * any call made while no view is attached does nothing.
 */
package drug.vokrug.wish.presentation.presenter

import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.wish.data.entity.Place
import drug.vokrug.wish.data.entity.WishCreateResult
import drug.vokrug.wish.domain.IWishConstructorMapPointUseCases
import drug.vokrug.wish.presentation.view.IWishConstructorMapPointView

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.ArrayList

import javax.inject.Inject

class WishConstructorMapPointPresenter @Inject constructor(
        private val useCases: IWishConstructorMapPointUseCases
) : BaseCleanPresenter<IWishConstructorMapPointView>() {

    companion object {
        private const val FIRST_ELEMENT: Int = 0
        private const val PLACE_TYPE_LIMIT = 30
    }

    override fun onStart() {
        super.onStart()
        getView()?.doShowFragmentAnim()
    }

    /**
     * Fetches the current position from the use cases and moves the map there, keeping the zoom
     * the use cases supply; errors go to handleThrowable.
     */
    fun requestMyPosition() {
        useCases.requestMyPosition()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    getView()?.showMapPosition(it.latitude, it.longitude, it.zoom)
                }, ::handleThrowable).storeToComposite(onCreateViewSubscription)
    }

    /**
     * While the camera is moving, only the simple pin is shown; the full card appears once
     * onResultMapCameraPosition reports where the camera stopped.
     */
    fun onMapCameraMove() {
        getView()?.showSimpleMapPinView()
    }

    fun onResultMapCameraPosition(latitude: Double, longitude: Double, zoom: Float) {
        // The position is saved in the use cases before the card is drawn, so a later
        // createWishAtMapPoint uses this point.
        useCases.setMapPosition(latitude, longitude, zoom)
        getView()?.showFullCardMapPinViewAtPosition(latitude, longitude)
    }

    fun searchMapPlace(query: String) {
        // A new search always starts at offset 0 with at most PLACE_TYPE_LIMIT (30) results;
        // requestMorePlaces continues from there.
        useCases.requestPlaceList(PLACE_TYPE_LIMIT, 0, query)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showPlaces(it)
                }.storeToComposite(onCreateViewSubscription)
    }

    fun requestMorePlaces() {
        useCases.requestMorePlaceList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showPlaces(it)
                }.storeToComposite(onCreateViewSubscription)
    }

    private fun showPlaces(places: ArrayList<Place>) {
        getView()?.updateWishPlaceList(places)
    }

    fun onClickSearchPlaceBtn() {
        showPlacesSearchList()
    }

    private fun showPlacesSearchList() {
        getView()?.doShowSearchPlaceAnim()
    }

    fun onClickCloseSearchPlaceBtn() {
        getView()?.doHideSearchPlaceAnim()
    }

    fun onChoosePlace(place: Place?) {
        useCases.choosePlace(place)
        getView()?.showPlace(place)
        getView()?.doHideSearchPlaceAnim()
    }

    /**
     * A non-null place is only displayed and not selected. A null place clears the choice through
     * choosePlace(null) and opens the search list.
     */
    fun onClickMapMarker(place: Place?) {
        place?.let {
            getView()?.showPlace(place)
        } ?: kotlin.run {
            useCases.choosePlace(place)
            showPlacesSearchList()
        }
    }

    fun createWishAtMapPoint() {
        useCases.requestCreateWishAtMapPoint()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    handleWishCreateResult(it)
                }
                .storeToComposite(onCreateViewSubscription)
    }

    fun getWishType(): Long? = useCases.getWishType()

    private fun handleWishCreateResult(wishCreateResult: WishCreateResult) {
        // The fragment closes only when the result code is exactly 0; any other code leaves the
        // screen open.
        if (wishCreateResult.result == 0L) {
            getView()?.hideBaseFragment()
        }
    }
}
