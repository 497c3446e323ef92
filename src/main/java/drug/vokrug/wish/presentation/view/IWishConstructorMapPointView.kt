/*
 * View contract for choosing a wish's map point. The caller runs show and hide animations for the
 * fragment and for the place search, moves the camera, switches the pin between its simple and
 * full-card forms, and refreshes the list of candidate places.
 */
package drug.vokrug.wish.presentation.view

import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.wish.data.entity.Place

import java.util.ArrayList

interface IWishConstructorMapPointView : CleanView {
    fun doShowFragmentAnim()
    fun doHideFragmentAnim()

    fun showMapPosition(latitude: Double, longitude: Double, zoom: Float)
    fun showPlace(place: Place?)

    fun showSimpleMapPinView()
    fun showFullCardMapPinViewAtPosition(latitude: Double, longitude: Double)

    fun doShowSearchPlaceAnim()
    fun doHideSearchPlaceAnim()

    fun hideBaseFragment()
    fun updateWishPlaceList(wishPlaces : ArrayList<Place>)
}
