/*
 * Keeps the state of a phone number change in behavior processors and forwards the two server
 * calls to PhoneChangeServerDataSource. Callers push the chosen region and number, the received
 * code and the screen states through the store methods. Each processor replays its latest value to
 * new subscribers of the matching flow. The server answers are returned to the caller and are not
 * stored here.
 */
package com.lannetia.auth.data

import drug.vokrug.annotations.NetworkScope
import drug.vokrug.auth.domain.ApplyPhoneChangeState
import drug.vokrug.auth.domain.ChangePhoneState
import drug.vokrug.regions.data.RegionInfo
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.Flowable
import io.reactivex.Maybe

@NetworkScope
class PhoneChangeRepository(
    private val serverDataSource: PhoneChangeServerDataSource
) {
    /**
     * A behavior processor keeps only the latest value, so storing again replaces what later
     * subscribers receive.
     */
    private val newPhoneProcessor = BehaviorProcessor.create<Pair<RegionInfo, String>>()
    private val codeProcessor = BehaviorProcessor.create<String>()
    private val changePhoneStateProcessor = BehaviorProcessor.create<ChangePhoneState>()
    private val applyChangeStateProcessor = BehaviorProcessor.create<ApplyPhoneChangeState>()
    private val successAuthData = BehaviorProcessor.create<Any>()

    val authData: Flowable<Any>
        get() = successAuthData
    val newPhoneFlow: Flowable<Pair<RegionInfo, String>>
        get() = newPhoneProcessor
    val codeFlow: Flowable<String>
        get() = codeProcessor
    /**
     * Reads the last stored code synchronously, so it is null until storeCode has been called.
     */
    val code: String?
        get() = codeProcessor.value
    val changePhoneStateFlow: Flowable<ChangePhoneState>
        get() = changePhoneStateProcessor
    val applyChangeStateFlow: Flowable<ApplyPhoneChangeState>
        get() = applyChangeStateProcessor

    fun storeNewPhone(region: RegionInfo, phone: String) {
        newPhoneProcessor.onNext(region to phone)
    }

    fun storeCode(code: String) {
        codeProcessor.onNext(code)
    }

    fun storeChangePhoneState(state: ChangePhoneState) {
        changePhoneStateProcessor.onNext(state)
    }

    fun storeApplyChangeState(state: ApplyPhoneChangeState) {
        applyChangeStateProcessor.onNext(state)
    }

    /**
     * Server and parsing errors arrive as an answer with a failed result, not as an error signal,
     * so subscribers need no error handler.
     */
    fun changePhone(currentFullCell: String, newFullCell: String, regionCode: String): Maybe<PhoneChangeAnswer> {
        return serverDataSource.changePhone(currentFullCell, newFullCell, regionCode)
    }

    fun applyPhoneChange(code: String): Maybe<ApplyPhoneChangeAnswer> {
        return serverDataSource.applyPhoneChange(code)
    }
}
