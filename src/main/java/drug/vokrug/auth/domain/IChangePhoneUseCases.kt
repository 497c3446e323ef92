/*
 * Contract for changing the account phone: setNewPhone and setVerificationCode take input,
 * requestPhoneChange and applyPhoneChange return nothing, so progress, the new phone and new auth
 * data arrive only through Flowables.
 */
package drug.vokrug.auth.domain

import io.reactivex.Flowable

interface IChangePhoneUseCases {

    fun getPhoneChangeStateFlow(): Flowable<ChangePhoneState>

    fun getApplyPhoneChangeStateFlow(): Flowable<ApplyPhoneChangeState>

    fun getNewFullPhoneFlow(): Flowable<String>

    fun getNewAuthDataFlow(): Flowable<PhoneAuthData>

    fun requestPhoneChange()

    fun applyPhoneChange()

    fun getCurrentPasswordFlow(): Flowable<String>

    fun setVerificationCode(pass: String)

    fun setNewPhone(phone: String)
}
