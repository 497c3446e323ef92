/*
 * Keeps the auth form inputs (city, nickname, birthday, photo, sex) behind delegates bound to the
 * SavedStateHandle passed in, so reads and writes of each public property go through its delegate
 * rather than a plain field.
 */
package drug.vokrug.activity.auth

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import drug.vokrug.clean.base.presentation.savedstatehandle.SavedStateItemDelegate
import drug.vokrug.clean.base.presentation.savedstatehandle.SavedStateRequireItemDelegate
import drug.vokrug.geofilter.domain.GeoRecordInfo
import java.util.Calendar

class AuthViewModel(handle: SavedStateHandle): ViewModel() {

    /**
     * City alone uses the require-item delegate with a fallback GeoRecordInfo; the other four
     * inputs use nullable item delegates.
     */
    private val cityInputDelegate = SavedStateRequireItemDelegate(handle, GeoRecordInfo("", ""))
    private val nickInputDelegate = SavedStateItemDelegate<String?>(handle)
    private val birthdayInputDelegate = SavedStateItemDelegate<Calendar?>(handle)
    private val photoInputDelegate = SavedStateItemDelegate<Uri?>(handle)
    private val sexInputDelegate = SavedStateItemDelegate<Boolean?>(handle)

    var cityInput by cityInputDelegate
    var nickInput by nickInputDelegate
    var birthdayInput by birthdayInputDelegate
    var photoInput by photoInputDelegate
    var sexInput by sexInputDelegate
}
