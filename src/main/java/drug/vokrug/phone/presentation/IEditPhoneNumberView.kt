/*
 * View contract the edit-phone presenter writes to: the phone text, its allowed length, the region
 * name, the dialing prefix and the loading state. getPhone reads the typed input back.
 */
package drug.vokrug.phone.presentation

import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.phone.domain.LoadingState

interface IEditPhoneNumberView : CleanView {

    fun getPhone(): String

    fun setPhone(phoneString: String)

    fun setPhoneLength(len: Int)

    fun setRegionName(regionName: String)

    fun setPrefix(prefixString: String)

    fun setLoadingState(loadingState: LoadingState)

}
