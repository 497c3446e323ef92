/*
 * Drives the phone number edit screen around one current PhoneNumberInfo, held in
 * internalPhoneNumberInfo. That value comes from the constructor's stream and from region choice
 * results, and it is drawn on the view each time the presenter starts. Typed input is saved in
 * stateBundle and checked against the current region's prefix and length. The result goes out on
 * isPhoneNumberValid, and a done action is passed on only while the input is valid. While built,
 * the presenter shows loading until a region code arrives, and shows a load error if there is
 * still none after LOAD_REGION_TIMEOUT seconds.
 */
package drug.vokrug.phone.presentation

import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextUtils
import android.widget.EditText
import androidx.core.view.ViewCompat
import com.google.android.material.textfield.TextInputLayout
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.Irrelevant
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.phone.domain.LoadingState
import drug.vokrug.phone.domain.PhoneNumberInfo
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.TimeUnit

class EditPhoneNumberPresenter(
        initialPhoneNumberInfo: Flowable<PhoneNumberInfo>,
        private val navigator: EditPhoneNumberNavigator
) : BaseCleanPresenter<IEditPhoneNumberView>(), IEditPhoneNumberPresenter {

    /**
     * Stays without a value until the first info arrives, so until then validation is false and
     * phoneNumberInfo is null.
     */
    private val internalPhoneNumberInfo = BehaviorProcessor.create<PhoneNumberInfo>()
    /**
     * Starts false, so subscribers see the number as invalid before any input.
     */
    private val phoneNumberValidationInfo = BehaviorProcessor.createDefault(false)
    /**
     * A PublishProcessor keeps no past items, so a later subscriber misses done actions that were
     * sent before it joined.
     */
    private val editorActionDone: PublishProcessor<Irrelevant> = PublishProcessor.create()
    private val hintText = L10n.localize("auth_phone_hint")
    private val errorText = L10n.localize("auth_phone_error_hint")

    /**
     * The timeout chain uses withLatestFrom, so if initialPhoneNumberInfo has not emitted when the
     * timer fires, the tick is dropped and no error is shown.
     */
    init {
        // Each info is also copied into internalPhoneNumberInfo; an empty regionCode maps to
        // LOADING and any other to LOADED.
        initialPhoneNumberInfo
                .doOnNext(internalPhoneNumberInfo::onNext)
                .map { numberInfo: PhoneNumberInfo -> if (numberInfo.regionCode.isEmpty()) LoadingState.LOADING else LoadingState.LOADED }
                .subscribeOnIO()
                .observeOn(UIScheduler.uiThread())
                .subscribe(Consumer { loadingState: LoadingState ->
                    view?.setLoadingState(loadingState)
                }, LoadingStateErrorHandler)
                .also { onCreatePresenterSubscription.add(it) }
        // After the timeout, report a load error if the latest info still has no region
        Flowable.timer(LOAD_REGION_TIMEOUT, TimeUnit.SECONDS)
                .withLatestFrom(initialPhoneNumberInfo, BiFunction { _: Long, numberInfo: PhoneNumberInfo -> numberInfo })
                .filter { numberInfo: PhoneNumberInfo -> numberInfo.regionCode.isEmpty() }
                .subscribeOnIO()
                .observeOn(UIScheduler.uiThread())
                .subscribe(Consumer { numberInfo: PhoneNumberInfo ->
                    view?.setLoadingState(LoadingState.ERROR_LOAD)
                }, RegionTimeoutErrorHandler)
                .also { onCreatePresenterSubscription.add(it) }
    }

    /**
     * Does nothing without a view. Saved input from stateBundle wins over info.phoneNumber, so a
     * new region keeps what the user typed. The maximum length excludes the prefix: a length of 11
     * with prefix "7" allows 10 characters.
     */
    fun setPhoneNumberInfo(phoneNumberInfo: PhoneNumberInfo) {
        val s = if (phoneNumberInfo.regionName == "Russia") "\uD83C\uDDF7\uD83C\uDDFA+7" else "+" + phoneNumberInfo.phoneNumberPrefix
        view?.let { view ->
            view.setRegionName(phoneNumberInfo.regionName)
            view.setPrefix(s)
            val string = if (stateBundle.containsKey(BUNDLE_PHONE_NUMBER)) {
                stateBundle.getString(BUNDLE_PHONE_NUMBER, "")
            } else {
                phoneNumberInfo.phoneNumber
            }
            view.setPhone(string)
            view.setPhoneLength(
                    phoneNumberInfo.phoneNumberLength - phoneNumberInfo.phoneNumberPrefix.length)
        }
    }

    /**
     * With no view the text is "", which fails the length check.
     */
    private fun isValidPhone(): Boolean {
        val phone = view?.getPhone() ?: ""
        return isValidPhone(phone)
    }

    /**
     * take(1) reads only the latest info, or waits for the first one. The chosen region is pushed
     * back into internalPhoneNumberInfo, and the onStart subscription then redraws the view. With
     * no activity, nothing happens.
     */
    override fun chooseRegion() {
        internalPhoneNumberInfo
                .take(1)
                .flatMapMaybe { info: PhoneNumberInfo ->
                    val activity = view?.activity
                    if (activity != null) {
                        navigator.chooseRegion(activity, info.regionCode)
                    } else {
                        Maybe.empty<PhoneNumberInfo>()
                    }
                }
                .subscribe(Consumer { newPhoneNumberInfo ->
                    internalPhoneNumberInfo.onNext(newPhoneNumberInfo)
                }, ChooseRegionErrorHandler)
                .also { onCreateViewSubscription.add(it) }
    }

    override val isPhoneNumberValid: Flowable<Boolean>
        get() = phoneNumberValidationInfo

    /**
     * Joins the latest info with the raw saved input, which is "" if nothing was typed.
     */
    override val phoneNumberInfo: PhoneNumberInfo?
        get() {
            val phone = stateBundle.getString(BUNDLE_PHONE_NUMBER)
            return internalPhoneNumberInfo.value?.copy(
                    phoneNumber = phone ?: ""
            )
        }

    /**
     * Listens for region results for this activity; it is subscribed only if the view has an
     * activity at onCreate.
     */
    override fun onCreate() {
        super.onCreate()
        val activity = view?.activity

        if (activity != null) {
            // Errors are logged and then dropped
            navigator.getChooseRegionResult(activity)
                    .doOnError(OnCreateErrorHandler)
                    .onErrorComplete()
                    .subscribe(Consumer { newPhoneNumberInfo ->
                        internalPhoneNumberInfo.onNext(newPhoneNumberInfo)
                    })
                    .also { onCreateViewSubscription.add(it) }
        }
    }

    override fun onEditorActionDone(): Flowable<Irrelevant> {
        return editorActionDone
    }

    /**
     * BehaviorProcessor replays its latest value, so each start redraws the view at once.
     */
    override fun onStart() {
        super.onStart()
        internalPhoneNumberInfo
                .observeOn(UIScheduler.uiThread())
                .subscribeOnIO()
                .observeOn(UIScheduler.uiThread())
                .subscribe(Consumer { i: PhoneNumberInfo -> setPhoneNumberInfo(i) },
                        OnStartErrorHandler)
                .also { onStartViewSubscription.add(it) }
    }

    /**
     * The input is saved before validating, so setPhoneNumberInfo and phoneNumberInfo see it.
     */
    override fun phoneInputChanged(phoneString: String) {
        stateBundle.putString(BUNDLE_PHONE_NUMBER, phoneString)
        phoneNumberValidationInfo.onNext(isValidPhone(phoneString))
    }

    /**
     * Invalid input makes the done action do nothing.
     */
    override fun phoneInputDoneAction() {
        if (isValidPhone()) {
            editorActionDone.onNext(Irrelevant.INSTANCE)
        }
    }

    /**
     * The error shows only for non-empty, invalid input in a field without focus, so none appears
     * while typing. The tint is set only in the non-error branch.
     */
    override fun validateInputLayout(phone: EditText, phone_wrapper: TextInputLayout,
                                     hintColor: ColorStateList) {
        val content: Editable = phone.text
        val phoneString = content.toString()
        val isValidPhone = isValidPhone(phoneString)
        if (!TextUtils.isEmpty(content) && !isValidPhone && !phone.hasFocus()) {
            phone_wrapper.hint = errorText
            phone_wrapper.error = errorText
        } else {
            phone_wrapper.hint = hintText
            phone_wrapper.error = null
            ViewCompat.setBackgroundTintList(phone, hintColor)
        }
    }

    /**
     * Valid when the region is known and input length plus prefix length is from 9 to
     * phoneNumberLength. With prefix "7" and length 11: 10 characters give 11, which is valid; 7
     * give 8 and 11 give 12, both invalid.
     */
    private fun isValidPhone(phoneString: String): Boolean {
        return internalPhoneNumberInfo.value?.let { info ->
            !info.regionCode.isEmpty() &&
                    (phoneString.length + info.phoneNumberPrefix.length).let { length ->
                        length >= 9 && length <= info.phoneNumberLength
                    }
        } ?: false
    }

    companion object {
        const val BUNDLE_PHONE_NUMBER = "BUNDLE_PHONE_NUMBER"
        const val LOAD_REGION_TIMEOUT: Long = 5 // seconds
    }
}
