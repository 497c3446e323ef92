/*
 * Launches the region-selection screen and turns its activity result into a PhoneNumberInfo.
 * chooseRegion starts the screen with a fixed request code and sets a flag; getChooseRegionResult,
 * also callable on its own, reads the activity's result stream only while that flag is set.
 */
package drug.vokrug.phone.presentation

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import drug.vokrug.IRxActivity
import drug.vokrug.activity.material.main.RegionActivity
import drug.vokrug.phone.domain.PhoneNumberInfo
import io.reactivex.Flowable
import io.reactivex.Maybe

class EditPhoneNumberNavigator {
    companion object {
        const val COUNTRY_CHOICE_REQUEST_CODE = 3773
    }

    /**
     * Set once the selection screen is started; while false, getChooseRegionResult returns an
     * empty Maybe.
     */
    private var waitResult = false

    /**
     * Missing extras become empty strings and a phone length of 0; the fourth field is always an
     * empty string.
     */
    fun parsePhoneNumberInfo(intent: Intent): PhoneNumberInfo =
        PhoneNumberInfo(
            intent.getStringExtra("result_region").orEmpty(),
            intent.getStringExtra("result_region_name").orEmpty(),
            intent.getStringExtra("result_prefix").orEmpty(),
            "",
            intent.getIntExtra("result_phone_len", 0)
        )

    fun chooseRegion(activity: FragmentActivity, regionCode: String): Maybe<PhoneNumberInfo> {
        // Only an IRxActivity exposes the result stream, so for other activities nothing is
        // launched.
        if (activity !is IRxActivity) return Maybe.empty()
        RegionActivity.startCountrySelection(activity, regionCode, COUNTRY_CHOICE_REQUEST_CODE)
        waitResult = true
        return getChooseRegionResult(activity)
    }

    fun getChooseRegionResult(activity: FragmentActivity): Maybe<PhoneNumberInfo> {
        if (activity !is IRxActivity || !waitResult) return Maybe.empty()
        // Takes only the first OK result for this request code that carries a non-null intent;
        // cancelled results and results without data are skipped.
        return activity.rxActivityResult
            .filter { it.requestCode == COUNTRY_CHOICE_REQUEST_CODE && it.resultCode == Activity.RESULT_OK }
            .flatMap { it.intent?.let { Flowable.just(it) } ?: Flowable.empty() }
            .firstElement()
            .map(::parsePhoneNumberInfo)
            .doOnComplete { waitResult = false }
    }
}
