package com.lannetia.auth.data

import drug.vokrug.annotations.NetworkScope
import drug.vokrug.auth.domain.ApplyPhoneChangeState
import drug.vokrug.auth.domain.ChangePhoneState
import drug.vokrug.regions.data.RegionInfo
import vm.b
import yl.h
import yl.m_2

/**
 * Holds the values entered during a phone change and forwards the two server requests.
 */
@NetworkScope
class PhoneChangeRepository(
    private val serverDataSource: PhoneChangeServerDataSource
) {
    private val newPhoneProcessor = b.create<Pair<RegionInfo, String>>()
    private val codeProcessor = b.create<String>()
    private val changePhoneStateProcessor = b.create<ChangePhoneState>()
    private val applyChangeStateProcessor = b.create<ApplyPhoneChangeState>()
    private val successAuthData = b.create<Any>()

    val authData: h<Any>
        get() = successAuthData
    val newPhoneFlow: h<Pair<RegionInfo, String>>
        get() = newPhoneProcessor
    val codeFlow: h<String>
        get() = codeProcessor
    val code: String?
        get() = codeProcessor.n0()
    val changePhoneStateFlow: h<ChangePhoneState>
        get() = changePhoneStateProcessor
    val applyChangeStateFlow: h<ApplyPhoneChangeState>
        get() = applyChangeStateProcessor

    /**
     * Region and number are emitted as one pair, so they always arrive together.
     */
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
     * Only forwards to the server source; the result is not written into any flow here.
     */
    fun changePhone(currentFullCell: String, newFullCell: String, regionCode: String): m_2<PhoneChangeAnswer> {
        return serverDataSource.changePhone(currentFullCell, newFullCell, regionCode)
    }

    fun applyPhoneChange(code: String): m_2<ApplyPhoneChangeAnswer> {
        return serverDataSource.applyPhoneChange(code)
    }
}
