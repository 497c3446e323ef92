/*
 * Settings view that shows the list of place codes.
 */
package drug.vokrug.broadcast.presentation

import drug.vokrug.clean.base.presentation.CleanView

interface IBroadcastSettingsView : CleanView{
    fun setupBroadcasts(placeCodes: List<String>)
}
