/*
 * Declares the account operations callers use: synchronous and streamed capability checks,
 * replacing capability values, emitting and observing account actions, and fetching the profile
 * field dictionary.
 */
package drug.vokrug.account

import drug.vokrug.account.domain.AccountAction
import drug.vokrug.account.domain.Capability
import drug.vokrug.account.domain.ProfileField
import io.reactivex.Flowable

interface IAccountUseCases {

    val isModerator: Boolean
    fun hasCapability(capability: Capability): Boolean
    fun hasCapabilityFlow(capability: Capability): Flowable<Boolean>
    fun setupCapabilitiesValues(capabilitiesValues: Array<Boolean>)
    fun addAccountAction(accountAction: AccountAction)
    fun getAccountActionFlow(accountAction: AccountAction): Flowable<AccountAction>
    fun getProfileDictionaryFlow(): Flowable<List<ProfileField>>
}
