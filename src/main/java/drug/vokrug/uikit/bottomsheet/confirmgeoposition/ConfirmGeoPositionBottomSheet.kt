/*
 * Shows a bottom sheet that asks the user to confirm or choose a city and publishes the answer.
 * initPresenter builds the presenter from the fragment arguments, with defaults for missing
 * values. The presenter then drives the screen through the view interface methods, and button
 * clicks call back into presenter.confirm. Answers leave through resultFlow. The binding exists
 * only between onViewCreated and onDestroyView, and every method that touches views does nothing
 * outside that window.
 */
package drug.vokrug.uikit.bottomsheet.confirmgeoposition

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import drug.vokrug.L10n
import drug.vokrug.crash.catchThrowable
import drug.vokrug.geofilter.domain.GeoRecordInfo
import drug.vokrug.resetAlphaAndScale
import drug.vokrug.setVisibility
import drug.vokrug.swapToViewWithAnimation
import drug.vokrug.uikit.R
import drug.vokrug.uikit.bottomsheet.WrapContentBottomSheet
import drug.vokrug.uikit.bottomsheet.confirmgeoposition.IConfirmGeoPositionBottomSheetView.Type
import drug.vokrug.uikit.databinding.BottomsheetConfirmCityBinding

import io.reactivex.processors.PublishProcessor

import io.reactivex.Flowable

class ConfirmGeoPositionBottomSheet : WrapContentBottomSheet<IConfirmGeoPositionBottomSheetView, ConfirmGeoPositionBottomSheetPresenter>(), IConfirmGeoPositionBottomSheetView {

    companion object {
        const val BUNDLE_CONFIRM_CITY = "drug.vokrug.activity.material.main.search.citybottomsheet.presentation.BUNDLE_CONFIRM_CITY"
        const val BUNDLE_CURRENT_GEO_CODE = "drug.vokrug.activity.material.main.search.citybottomsheet.presentation.BUNDLE_CURRENT_GEO_CODE"
        const val BUNDLE_CURRENT_GEO_NAME = "drug.vokrug.activity.material.main.search.citybottomsheet.presentation.BUNDLE_CURRENT_GEO_NAME"
        const val BUNDLE_MAIN_TEXT = "drug.vokrug.activity.material.main.search.citybottomsheet.presentation.BUNDLE_MAIN_TEXT"
        const val BUNDLE_INFO_TEXT = "drug.vokrug.activity.material.main.search.citybottomsheet.presentation.BUNDLE_INFO_TEXT"
        const val BUNDLE_SOURCE = "drug.vokrug.activity.material.main.search.citybottomsheet.presentation.BUNDLE_SOURCE"
        const val BUNDLE_LOADER_ENABLED = "drug.vokrug.activity.material.main.search.citybottomsheet.presentation.BUNDLE_LOADER_ENABLED"
    }

    /**
     * Null-safe access means a view update that arrives before onViewCreated or after
     * onDestroyView is silently dropped.
     */
    private var binding: BottomsheetConfirmCityBinding? = null

    private val resultProcessor = PublishProcessor.create<Result>()
    /**
     * A PublishProcessor does not replay, so a subscriber that attaches after confirm has run
     * misses that result.
     */
    var resultFlow: Flowable<Result> = resultProcessor

    data class Result(val confirmType: Type, val keepCurrentCity: Boolean, val geoRecordInfo: GeoRecordInfo)

    override fun emitResult(result: Boolean, geoRecordInfo: GeoRecordInfo) {
        /**
         * The Boolean becomes keepCurrentCity, and the type falls back to CONFIRM if there is no
         * presenter.
         */
        resultProcessor.onNext(Result(presenter?.confirmType ?: Type.CONFIRM, result, geoRecordInfo))
    }

    override fun finish() {
        // Stops any running animation on the city text and the loader before dismissing.
        binding?.let {
            it.cityText.animate().cancel()
            it.loader.animate().cancel()
        }
        dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Runs only on a real cancel, such as back or an outside tap; a button press closes the
        // sheet through dismiss, which does not call onCancel, so "hide" is not reported then.
        presenter?.onCancel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BSDialogFragment)
        return inflater.inflate(R.layout.bottomsheet_confirm_city, container, false)
    }


    override fun onStart() {
        super.onStart()
        // Clears the material sheet container's background so the layout's own background shows;
        // this is skipped if the dialog or the container is absent.
        val bottomSheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            bottomSheet.setBackgroundResource(android.R.color.transparent)
        }
        // Posted so that it runs after layout, when measuredHeight is known.
        view?.let { contentView -> contentView.post { scrollContentToBottom(contentView) } }
    }

    private fun scrollContentToBottom(contentView: View) {
        binding?.root?.scrollTo(0, contentView.measuredHeight)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = BottomsheetConfirmCityBinding.bind(view)
        this.binding = binding

        binding.apply {
            changeButton.text = L10n.localize("confirm_cell_dialog_no")
            keepButton.text = L10n.localize("yes")
            chooseCityButton.text = L10n.localize("search_location_choose_city")
            // Choosing another city means the current one is not kept
            chooseCityButton.setOnClickListener { presenter?.confirm(false) }
            // Both changeButton and chooseCityButton report false; only keepButton reports true.
            changeButton.setOnClickListener { presenter?.confirm(false) }
            keepButton.setOnClickListener { presenter?.confirm(true) }

            // The type decides which one of the two is shown; with no presenter, both comparisons
            // fail and both are hidden.
            buttonsLayout.setVisibility(presenter?.confirmType == Type.CONFIRM)
            chooseCityButton.setVisibility(presenter?.confirmType == Type.CHOOSE)

            // Wrapped so that a failure while setting the icon does not abort view creation.
            catchThrowable { iconLocation.setImageResource(R.drawable.ic_map_pin_colored) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun setCityText(text: String) {
        binding?.cityText?.text = text
    }

    fun setGeoRecordInfo(geoRecordInfo: GeoRecordInfo) {
        // The presenter replaces its record, updates the city text and animates the load state;
        // nothing happens without a presenter.
        presenter?.updateGeoRecord(geoRecordInfo)
    }

    override fun setInfoText(infoText: String?) {
        binding?.infoText?.apply {
            text = infoText
            // Hidden when the text is null or empty.
            setVisibility(!infoText.isNullOrEmpty())
        }

    }

    /**
     * While loading, the loader replaces cityText and keepButton is disabled. In the animated path
     * the button state changes only in the swap callback, and in the direct path it changes at
     * once.
     */
    override fun setLoadState(load: Boolean, animate: Boolean) {
        binding?.apply {
            if (animate) {
                if (load) {
                    cityText.swapToViewWithAnimation(loader) { keepButton.isEnabled = !load }
                } else {
                    loader.swapToViewWithAnimation(cityText) { keepButton.isEnabled = !load }
                }
            } else {
                loader.resetAlphaAndScale().setVisibility(load)
                cityText.resetAlphaAndScale().setVisibility(!load)
                keepButton.isEnabled = !load
            }
        }
    }

    override fun setMainText(text: String) {
        binding?.questionText?.text = text
    }

    override fun initPresenter(): ConfirmGeoPositionBottomSheetPresenter {
        val currentGeoCode = arguments?.getString(BUNDLE_CURRENT_GEO_CODE) ?: ""
        val currentGeoName = arguments?.getString(BUNDLE_CURRENT_GEO_NAME) ?: ""
        val geoRecord = GeoRecordInfo(currentGeoName, currentGeoCode, true)
        // This is true when arguments is null, so CONFIRM is used; when the bundle exists but
        // lacks the key, getBoolean gives false, so CHOOSE is used.
        val confirmType = if (arguments?.getBoolean(BUNDLE_CONFIRM_CITY) != false) Type.CONFIRM else Type.CHOOSE
        val mainText = arguments?.getString(BUNDLE_MAIN_TEXT) ?: ""
        val infoText = arguments?.getString(BUNDLE_INFO_TEXT) ?: ""
        // The source only labels the statistics events sent by the presenter.
        val source = arguments?.getString(BUNDLE_SOURCE) ?: "SearchResult"
        // The same rule applies here: a null bundle gives true, but a bundle without the key gives
        // false.
        val loaderEnabled = arguments?.getBoolean(BUNDLE_LOADER_ENABLED) ?: true
        return ConfirmGeoPositionBottomSheetPresenter(confirmType, geoRecord, mainText, infoText, source, loaderEnabled)
    }

}
