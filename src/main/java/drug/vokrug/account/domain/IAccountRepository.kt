/*
 * Declares the storage contract that the use-case layer delegates to for capabilities, account
 * actions and the profile dictionary.
 */
package drug.vokrug.account.domain

import io.reactivex.Flowable

interface IAccountRepository {
    fun setupCapabilitiesValues(capabilities: Array<Boolean>)
    fun getCapabilities(): Array<Boolean>
    fun getCapabilitiesFlow(): Flowable<Array<Boolean>>
    fun addAccountAction(accountAction: AccountAction)
    fun getAccountActions(): Flowable<AccountAction>
    fun getProfileDictionary(): Flowable<List<ProfileField>>
}
