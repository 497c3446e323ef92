/*
 * Handles region choice and permission request clicks for a place code.
 */
package drug.vokrug.broadcast.presentation

interface IBroadcastSettingsPresenter {
    fun onChooseRegionClick(placeCode: String)
    fun onRequestPermissionsClick(placeCode: String)
}
