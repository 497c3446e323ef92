/*
 * Drives the phone change as a chain of Rx subscriptions whose outcomes are written into the
 * repository rather than returned. The expected order is setNewPhone, then requestPhoneChange,
 * then a code from setVerificationCode followed by applyPhoneChange, or a code caught by the SMS
 * listener, which calls applyPhoneChange itself. Two single-slot disposables allow only one change
 * request and one apply request to run at a time. Short one-shot lookups and SMS listeners are
 * collected in the requests composite, which destroy disposes.
 */
package com.lannetia.auth.domain

import com.lannetia.auth.data.PhoneChangeRepository
import drug.vokrug.RequestResult
import drug.vokrug.auth.domain.ApplyPhoneChangeResult
import drug.vokrug.auth.domain.ApplyPhoneChangeState
import drug.vokrug.auth.domain.ChangePhoneState
import drug.vokrug.auth.domain.IAuthUseCases
import drug.vokrug.auth.domain.IChangePhoneUseCases
import drug.vokrug.auth.domain.PhoneAuthData
import drug.vokrug.auth.domain.RequestPhoneChangeResult
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.handleThrowable
import drug.vokrug.regions.data.RegionInfo
import drug.vokrug.sms.domain.ISmsRetrieverUseCases
import drug.vokrug.storeToComposite
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

/**
 * Phone change of the logged-in user: the new number is stored with the current region, the
 * change is requested with the current full phone, and the code (typed or caught from the SMS)
 * applies it. On success the log-in fields take the new phone and the code as password.
 * Results show only in the state flows of the repository.
 */
class ChangePhoneUseCasesImpl(
    private val repository: PhoneChangeRepository,
    private val smsRetrieverUseCases: ISmsRetrieverUseCases,
    private val authUseCases: IAuthUseCases
) : IChangePhoneUseCases, IDestroyable {

    companion object {
        /**
         * Stored before each change request, so an empty code marks the phase before any code has
         * been typed or received; applyPhoneChange refuses to send while the code is empty.
         */
        private const val EMPTY_CODE = ""
    }

    /**
     * Both start already disposed, so the first isDisposed check lets a request through; each new
     * request replaces the field with its own subscription.
     */
    private var changePhoneDisposable: Disposable = Disposables.disposed()
    private var applyDisposable: Disposable = Disposables.disposed()
    private val requests = CompositeDisposable()

    override fun setNewPhone(phone: String) {
        // Takes only the first region emitted, so the new number is paired with the region
        // selected at this moment; an error is logged and ends the chain without storing anything.
        authUseCases.getCurrentRegionFlow()
            .firstElement()
            .doOnError(::handleThrowable)
            .onErrorComplete()
            .subscribe { region -> repository.storeNewPhone(region, phone) }
            .storeToComposite(requests)
    }

    /**
     * combineLatest emits once both the region and the phone input have values, withLatestFrom
     * then attaches the stored new number, and firstElement makes this a single attempt.
     * getFullPhone joins prefix and input, so prefix P with input N gives PN.
     */
    override fun requestPhoneChange() {
        // Nothing is requested before setNewPhone has stored a number.
        Flowable
            .combineLatest(
                authUseCases.getCurrentRegionFlow(),
                authUseCases.getCurrentPhoneInputFlow(),
                BiFunction<RegionInfo, String, Pair<RegionInfo, String>> { region, oldPhone -> region to oldPhone }
            )
            .withLatestFrom(
                repository.newPhoneFlow,
                BiFunction<Pair<RegionInfo, String>, Pair<RegionInfo, String>, Triple<String, String, RegionInfo>> { (currentRegionInfo, currentPhone), (newPhoneRegion, newPhone) ->
                    Triple(currentRegionInfo.getFullPhone(currentPhone), newPhone, newPhoneRegion)
                }
            )
            .firstElement()
            .doOnError(::handleThrowable)
            .onErrorComplete()
            .subscribe { (fullCurrentPhone, newPhone, newRegion) ->
                requestPhoneChange(fullCurrentPhone, newPhone, newRegion)
            }
            .storeToComposite(requests)
    }

    private fun requestPhoneChange(currentPhone: String, newPhone: String, newPhoneRegion: RegionInfo) {
        // The code is cleared first, so an empty code tells that no SMS has come yet.
        repository.storeCode(EMPTY_CODE)
        // The listener is started before the change request goes out, so it is already listening
        // by the time a code can arrive.
        smsRetrieverUseCases.retrieve()
        // A code caught from the incoming SMS applies the change right away.
        smsRetrieverUseCases.getPassFlow()
            .firstElement()
            .doOnError { handleThrowable(it) }
            .onErrorComplete()
            .subscribe {
                // The received code replaces the empty one and the state jumps straight to SUCCESS
                // before applyPhoneChange sends it; a code typed later goes through the same
                // single-apply guard.
                repository.storeCode(it.toString())
                repository.storeChangePhoneState(ChangePhoneState.SUCCESS)
                applyPhoneChange()
            }
            .storeToComposite(requests)
        // A change request still running is not sent again, but by this point the code has been
        // cleared and a new SMS listener has been added.
        if (!changePhoneDisposable.isDisposed) {
            return
        }
        // The new full phone is built from the region stored with it by setNewPhone, not from the
        // current region.
        changePhoneDisposable = repository.changePhone(currentPhone, newPhoneRegion.phonePrefix + newPhone, newPhoneRegion.code)
            .subscribeOn(Schedulers.io())
            .doOnError { handleThrowable(it) }
            .onErrorComplete()
            .subscribe { answer ->
                when (answer.result) {
                    RequestResult.SUCCESS -> handlePhoneChange(answer.code)
                    RequestResult.ERROR -> repository.storeChangePhoneState(ChangePhoneState.ERROR)
                    RequestResult.TIMEOUT -> repository.storeChangePhoneState(ChangePhoneState.TIMEOUT)
                    // IN_PROGRESS leaves the stored state untouched.
                    RequestResult.IN_PROGRESS -> Unit
                }
            }
    }

    private fun handlePhoneChange(code: RequestPhoneChangeResult?) {
        repository.storeChangePhoneState(
            when (code) {
                // A code stored by the SMS listener before the answer skips the waiting state.
                RequestPhoneChangeResult.SUCCESS -> if (repository.code.isNullOrEmpty()) ChangePhoneState.WAIT_FOR_CODE else ChangePhoneState.SUCCESS
                RequestPhoneChangeResult.ERROR_ATTEMPTS_LIMIT_PER_DAY -> ChangePhoneState.ERROR_ATTEMPTS_LIMIT_PER_DAY
                RequestPhoneChangeResult.ERROR_ATTEMPTS_LIMIT_PER_MONTH -> ChangePhoneState.ERROR_ATTEMPTS_LIMIT_PER_MONTH
                RequestPhoneChangeResult.ERROR_CURRENT_CELL_IS_NOT_BELONG_TO_USER -> ChangePhoneState.ERROR_CURRENT_CELL_IS_NOT_BELONG_TO_USER
                RequestPhoneChangeResult.ERROR_NEW_PHONE_IS_OCCUPIED -> ChangePhoneState.ERROR_NEW_PHONE_IS_OCCUPIED
                RequestPhoneChangeResult.ERROR_NEW_PHONE_WRONG_FORMAT -> ChangePhoneState.ERROR_NEW_PHONE_WRONG_FORMAT
                RequestPhoneChangeResult.ERROR_NOT_ALLOWED_FOR_THE_REGION -> ChangePhoneState.ERROR_NOT_ALLOWED_FOR_THE_REGION
                // A SUCCESS answer that carries no result code counts as a general ERROR.
                null -> ChangePhoneState.ERROR
            }
        )
    }

    override fun getPhoneChangeStateFlow(): Flowable<ChangePhoneState> = repository.changePhoneStateFlow

    override fun getApplyPhoneChangeStateFlow(): Flowable<ApplyPhoneChangeState> = repository.applyChangeStateFlow

    override fun applyPhoneChange() {
        // One apply request at a time (typed code and SMS code may race).
        if (!applyDisposable.isDisposed) {
            return
        }
        // The code is read at call time, so a typed code and an SMS code both reach the server
        // only through the repository.
        val oldCode = repository.code
        if (oldCode.isNullOrEmpty()) {
            // Reported without a server round trip when no code has been stored since the last
            // requestPhoneChange.
            repository.storeApplyChangeState(ApplyPhoneChangeState.ERROR_OLD_CODE_OR_NOT_EXIST)
            return
        }
        applyDisposable = repository.applyPhoneChange(oldCode)
            .subscribeOn(Schedulers.io())
            .doOnError { handleThrowable(it) }
            .onErrorComplete()
            .subscribe { answer ->
                when (answer.result) {
                    RequestResult.SUCCESS -> handleApplyResult(answer.code)
                    RequestResult.ERROR -> repository.storeApplyChangeState(ApplyPhoneChangeState.ERROR)
                    RequestResult.TIMEOUT -> repository.storeApplyChangeState(ApplyPhoneChangeState.TIMEOUT)
                    RequestResult.IN_PROGRESS -> Unit
                }
            }
    }

    /**
     * Only stores the code; it is sent when applyPhoneChange is called.
     */
    override fun setVerificationCode(pass: String) = repository.storeCode(pass)

    private fun handleApplyResult(code: ApplyPhoneChangeResult?) {
        repository.storeApplyChangeState(
            when (code) {
                ApplyPhoneChangeResult.SUCCESS -> {
                    // The region and number are set inside a subscription, so if newPhoneFlow has
                    // no value at hand they may change after SUCCESS has been stored; the password
                    // input below is set at once.
                    repository.newPhoneFlow
                        .firstElement()
                        .doOnError { handleThrowable(it) }
                        .onErrorComplete()
                        .subscribe { (region, phone) ->
                            authUseCases.setCurrentRegionCode(region.code)
                            authUseCases.setCurrentPhoneNumberInput(phone)
                        }
                        .storeToComposite(requests)
                    // orEmpty turns a missing code into an empty password.
                    authUseCases.setCurrentPasswordInput(repository.code.orEmpty())
                    ApplyPhoneChangeState.SUCCESS
                }
                ApplyPhoneChangeResult.ERROR_NEW_PHONE_IS_OCCUPIED -> ApplyPhoneChangeState.ERROR_NEW_PHONE_IS_OCCUPIED
                ApplyPhoneChangeResult.ERROR_OLD_CODE_OR_NOT_EXIST -> ApplyPhoneChangeState.ERROR_OLD_CODE_OR_NOT_EXIST
                ApplyPhoneChangeResult.ERROR_WRONG_CODE -> ApplyPhoneChangeState.ERROR_WRONG_CODE
                null -> ApplyPhoneChangeState.ERROR
            }
        )
    }

    override fun getNewFullPhoneFlow(): Flowable<String> =
        repository.newPhoneFlow.map { (region, phone) -> region.phonePrefix + phone }

    override fun getCurrentPasswordFlow(): Flowable<String> = repository.codeFlow

    private fun RegionInfo.getFullPhone(phone: String): String = phonePrefix + phone

    /**
     * Keeps only the PhoneAuthData items of the repository's auth data and drops any other
     * subtype.
     */
    override fun getNewAuthDataFlow(): Flowable<PhoneAuthData> =
        repository.authData.ofType(PhoneAuthData::class.java)

    override fun destroy() {
        changePhoneDisposable.dispose()
        // A CompositeDisposable disposed here also disposes anything added to it later.
        requests.dispose()
    }
}
