/*
 * Runs a two-step phone number change. First the new phone is stored with the current region, and
 * a change request sends the old and new full numbers to the repository. Then a code, either typed
 * in or caught from an SMS, is sent to apply the change. Each server answer becomes a state value
 * stored in the repository, whose flows callers observe. One-shot subscriptions share a composite,
 * while each of the two server calls keeps its own disposable so that a repeat call made while one
 * is running is ignored.
 */
package gs.kama.auth.domain

import android.text.TextUtils
import drug.vokrug.RequestResult
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.auth.domain.ApplyPhoneChangeResult
import drug.vokrug.auth.domain.ApplyPhoneChangeState
import drug.vokrug.auth.domain.ChangePhoneState
import drug.vokrug.auth.domain.IAuthUseCases
import drug.vokrug.auth.domain.IChangePhoneUseCases
import drug.vokrug.auth.domain.PhoneAuthData
import drug.vokrug.auth.domain.RequestPhoneChangeResult
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.regions.data.RegionInfo
import drug.vokrug.sms.domain.ISmsRetrieverUseCases
import gs.kama.auth.data.PhoneChangeRepository
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlin.Pair
import kotlin.Triple

class ChangePhoneUseCasesImpl @Inject constructor(
        private val repository: PhoneChangeRepository,
        private val smsRetrieverUseCases: ISmsRetrieverUseCases,
        private val authUseCases: IAuthUseCases
) : IChangePhoneUseCases, IDestroyable {

    companion object {
        /**
         * Stored as the code when a change request starts, which clears any code kept from an
         * earlier attempt.
         */
        private const val EMPTY_CODE = ""
    }

    /**
     * Starts disposed so that the first request passes the in-flight check; it holds the running
     * server call after that.
     */
    private var changePhoneDisposable: Disposable = Disposables.disposed()
    /**
     * Works the same way as changePhoneDisposable, but for the apply call.
     */
    private var applyDisposable: Disposable = Disposables.disposed()
    /**
     * Holds the single-element subscriptions until destroy disposes them.
     */
    private val requests = CompositeDisposable()

    override fun setNewPhone(phone: String) {
        // Only the first region is read. Errors are logged and dropped, so on failure nothing is
        // stored.
        authUseCases.currentRegionFlow
                .firstElement()
                .doOnError(::handleThrowable)
                .onErrorComplete()
                .subscribe { region -> repository.storeNewPhone(region, phone) }
                .storeToComposite(requests)
    }

    override fun requestPhoneChange() {
        // Pairs the current region with the current phone input, then attaches the latest stored
        // new phone. withLatestFrom emits nothing until newPhoneFlow has a value. For example,
        // prefix "+1" and input "5550100" give "+15550100".
        Flowable
                .combineLatest(authUseCases.currentRegionFlow, authUseCases.currentPhoneInputFlow, BiFunction<RegionInfo, String, Pair<RegionInfo, String>> { region, oldPhone -> region to oldPhone })
                .withLatestFrom(repository.newPhoneFlow, BiFunction<Pair<RegionInfo, String>, Pair<RegionInfo, String>, Triple<String, String, RegionInfo>> { (currentRegionInfo, currentPhone), (newPhoneRegion, newPhone) ->
                    Triple(currentRegionInfo.getFullPhone(currentPhone), newPhone, newPhoneRegion)
                })
                .firstElement()
                .doOnError(::handleThrowable)
                .onErrorComplete()
                .subscribe { (fullCurrentPhone, newPhone, newRegion) ->
                    requestPhoneChange(fullCurrentPhone, newPhone, newRegion)
                }
                .storeToComposite(requests)
    }

    private fun requestPhoneChange(currentPhone: String, newPhone: String, newPhoneRegion: RegionInfo) {
        // Cleared before the request, so handlePhoneChange can tell whether an SMS code arrived
        // while the request was running.
        repository.storeCode(EMPTY_CODE)
        // Retrieval starts before the server call so the SMS with the code is not missed.
        smsRetrieverUseCases.retrieve()
        // A code caught from the incoming SMS applies the change right away
        smsRetrieverUseCases.passFlow
                .firstElement()
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe {
                    // The code must be stored before applyPhoneChange runs, because that method
                    // reads it back from the repository.
                    repository.storeCode(it)
                    repository.storeChangePhoneState(ChangePhoneState.SUCCESS)
                    applyPhoneChange()
                }
                .storeToComposite(requests)
        // This check comes after the SMS listener is set up, so every call adds a listener even
        // when a request is already running.
        if (!changePhoneDisposable.isDisposed) {
            return
        }
        // The new number is sent as region prefix plus phone, together with the region code. The
        // current phone is already a full number.
        changePhoneDisposable = repository.changePhone(currentPhone, newPhoneRegion.phonePrefix + newPhone, newPhoneRegion.code)
                .subscribeOn(Schedulers.io())
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe { answer ->
                    when (answer.result) {
                        // Only a SUCCESS transport result carries a meaningful result code.
                        RequestResult.SUCCESS -> handlePhoneChange(answer.code)
                        RequestResult.ERROR -> repository.storeChangePhoneState(ChangePhoneState.ERROR)
                        RequestResult.TIMEOUT -> repository.storeChangePhoneState(ChangePhoneState.TIMEOUT)
                    }
                }
    }

    private fun handlePhoneChange(code: RequestPhoneChangeResult?) {
        repository.storeChangePhoneState(when (code) {
            // A code already stored by the SMS listener means the code step can be skipped. For
            // example, if the code is empty the state is WAIT_FOR_CODE, and if it is "1234" the
            // state is SUCCESS.
            RequestPhoneChangeResult.SUCCESS -> if (TextUtils.isEmpty(repository.getCode())) ChangePhoneState.WAIT_FOR_CODE else ChangePhoneState.SUCCESS
            RequestPhoneChangeResult.ERROR_ATTEMPTS_LIMIT_PER_DAY -> ChangePhoneState.ERROR_ATTEMPTS_LIMIT_PER_DAY
            RequestPhoneChangeResult.ERROR_ATTEMPTS_LIMIT_PER_MONTH -> ChangePhoneState.ERROR_ATTEMPTS_LIMIT_PER_MONTH
            RequestPhoneChangeResult.ERROR_CURRENT_CELL_IS_NOT_BELONG_TO_USER -> ChangePhoneState.ERROR_CURRENT_CELL_IS_NOT_BELONG_TO_USER
            RequestPhoneChangeResult.ERROR_NEW_PHONE_IS_OCCUPIED -> ChangePhoneState.ERROR_NEW_PHONE_IS_OCCUPIED
            RequestPhoneChangeResult.ERROR_NEW_PHONE_WRONG_FORMAT -> ChangePhoneState.ERROR_NEW_PHONE_WRONG_FORMAT
            RequestPhoneChangeResult.ERROR_NOT_ALLOWED_FOR_THE_REGION -> ChangePhoneState.ERROR_NOT_ALLOWED_FOR_THE_REGION
            // A successful response without a result code is treated as a generic error.
            null -> ChangePhoneState.ERROR
        })
    }

    override fun getPhoneChangeStateFlow(): Flowable<ChangePhoneState> = repository.changePhoneStateFlow

    override fun getApplyPhoneChangeStateFlow(): Flowable<ApplyPhoneChangeState> = repository.applyChangeStateFlow

    override fun applyPhoneChange() {
        // An apply call that is still running makes later calls no-ops.
        if (!applyDisposable.isDisposed) {
            return
        }
        val oldCode = repository.getCode()
        // Without a code no server call is made, and the state reports the missing code at once.
        if (oldCode.isNullOrEmpty()) {
            repository.storeApplyChangeState(ApplyPhoneChangeState.ERROR_OLD_CODE_OR_NOT_EXIST)
            return
        }
        // Sends the stored code, whether it came from setVerificationCode or from the SMS
        // listener.
        applyDisposable = repository.applyPhoneChange(oldCode)
                .subscribeOn(Schedulers.io())
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe { answer ->
                    when (answer.result) {
                        RequestResult.SUCCESS -> handleApplyResult(answer.code)
                        RequestResult.ERROR -> repository.storeApplyChangeState(ApplyPhoneChangeState.ERROR)
                        RequestResult.TIMEOUT -> repository.storeApplyChangeState(ApplyPhoneChangeState.TIMEOUT)
                    }
                }
    }

    /**
     * Only stores the code; applyPhoneChange must be called separately to send it.
     */
    override fun setVerificationCode(pass: String) = repository.storeCode(pass)

    private fun handleApplyResult(code: ApplyPhoneChangeResult?) {
        repository.storeApplyChangeState(when (code) {
            ApplyPhoneChangeResult.SUCCESS -> {
                // Region and phone reach the auth inputs when newPhoneFlow emits. The password on
                // the next line is set right away, before the state is stored.
                repository.newPhoneFlow
                        .firstElement()
                        .doOnError { handleThrowable(it) }
                        .onErrorComplete()
                        .subscribe { (region, phone) ->
                            authUseCases.autoLogin = true
                            // Together with autoLogin, these inputs let the auth flow log in with
                            // the new number.
                            authUseCases.currentRegionCode = region.code
                            authUseCases.currentPhoneNumberInput = phone
                        }
                        .storeToComposite(requests)
                // The confirmed code becomes the password input. If no code is stored, an empty
                // string is used.
                authUseCases.currentPasswordInput = repository.getCode().orEmpty()
                ApplyPhoneChangeState.SUCCESS
            }
            ApplyPhoneChangeResult.ERROR_NEW_PHONE_IS_OCCUPIED -> ApplyPhoneChangeState.ERROR_NEW_PHONE_IS_OCCUPIED
            ApplyPhoneChangeResult.ERROR_OLD_CODE_OR_NOT_EXIST -> ApplyPhoneChangeState.ERROR_OLD_CODE_OR_NOT_EXIST
            ApplyPhoneChangeResult.ERROR_WRONG_CODE -> ApplyPhoneChangeState.ERROR_WRONG_CODE
            null -> ApplyPhoneChangeState.ERROR
        })
    }

    /**
     * Builds the full number the same way as the change request, as prefix followed by phone.
     */
    override fun getNewFullPhoneFlow(): Flowable<String> = repository.newPhoneFlow.map { (region, phone) -> region.phonePrefix + phone }

    override fun getCurrentPasswordFlow(): Flowable<String> = repository.codeFlow

    private fun RegionInfo.getFullPhone(phone: String): String = phonePrefix + phone

    override fun getNewAuthDataFlow(): Flowable<PhoneAuthData> = repository.authData

    /**
     * Stops the change call and every composite subscription, after which the composite drops any
     * new ones.
     */
    override fun destroy() {
        changePhoneDisposable.dispose()
        requests.dispose()
    }
}
