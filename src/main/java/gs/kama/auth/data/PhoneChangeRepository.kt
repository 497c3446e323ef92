/*
 * Keeps the phone-change flow's shared state in BehaviorProcessors and passes the two server calls
 * to PhoneChangeServerDataSource. Each store method pushes a value that becomes the latest one.
 * Each getter returns the processor itself as a Flowable, so a new subscriber first gets the last
 * stored value and then every later one. Nothing is ever cleared, so values last as long as the
 * repository does.
 */
package gs.kama.auth.data

import drug.vokrug.auth.domain.ApplyPhoneChangeState
import drug.vokrug.auth.domain.ChangePhoneState
import drug.vokrug.auth.domain.PhoneAuthData
import drug.vokrug.regions.data.RegionInfo

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.processors.BehaviorProcessor

import javax.inject.Inject

class PhoneChangeRepository @Inject constructor(
    private val serverDataSource: PhoneChangeServerDataSource
) {
    /**
     * Processors start empty, so subscribers receive nothing until the matching store call.
     */
    private val changePhoneStateProcessor: BehaviorProcessor<ChangePhoneState> = BehaviorProcessor.create()
    private val applyChangeStateProcessor: BehaviorProcessor<ApplyPhoneChangeState> = BehaviorProcessor.create()
    private val codeProcessor: BehaviorProcessor<String> = BehaviorProcessor.create()
    private val newPhoneProcessor: BehaviorProcessor<Pair<RegionInfo, String>> = BehaviorProcessor.create()
    private val successAuthData = BehaviorProcessor.create<PhoneAuthData>()

    fun storeChangePhoneState(state: ChangePhoneState) {
        changePhoneStateProcessor.onNext(state)
    }

    fun getChangePhoneStateFlow(): Flowable<ChangePhoneState> {
        return changePhoneStateProcessor
    }

    fun storeCode(code: String) {
        codeProcessor.onNext(code)
    }

    fun getCodeFlow(): Flowable<String> {
        return codeProcessor
    }

    /**
     * Reads the latest stored code synchronously; it is null until storeCode has been called.
     */
    fun getCode(): String? {
        return codeProcessor.value
    }

    fun storeApplyChangeState(state: ApplyPhoneChangeState) {
        applyChangeStateProcessor.onNext(state)
    }

    fun getApplyChangeStateFlow(): Flowable<ApplyPhoneChangeState> {
        return applyChangeStateProcessor
    }

    /**
     * Delegates directly; the data source turns timeouts and errors into answer values rather than
     * error signals.
     */
    fun changePhone(currentFullCell: String, newFullCell: String, regionCode: String) : Maybe<PhoneChangeAnswer> {
        return serverDataSource.changePhone(currentFullCell, newFullCell, regionCode)
    }

    fun applyPhoneChange(code: String) : Maybe<ApplyPhoneChangeAnswer> {
        return serverDataSource.applyPhoneChange(code)
    }

    /**
     * Region and number are stored as one pair, so subscribers always get both together.
     */
    fun storeNewPhone(region: RegionInfo, phone: String) {
        newPhoneProcessor.onNext(Pair(region, phone))
    }

    fun storeAuthData(authData: PhoneAuthData) {
        this.successAuthData.onNext(authData)
    }

    fun getAuthData() : Flowable<PhoneAuthData> {
        return successAuthData
    }

    fun getNewPhoneFlow(): Flowable<Pair<RegionInfo, String>> {
        return newPhoneProcessor
    }
}
