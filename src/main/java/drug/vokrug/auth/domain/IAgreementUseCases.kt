/*
 * Contract for reading, setting and observing one boolean agreement flag, plus two link strings.
 */
package drug.vokrug.auth.domain

import io.reactivex.Flowable

interface IAgreementUseCases {
	fun isAgree(): Boolean
	fun setAgree(agree: Boolean)
	fun getAgreementFlow(): Flowable<Boolean>
	fun getUALink(): String
	fun getPPLink(): String
}
