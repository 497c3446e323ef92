/*
 * Implements the account use cases as a thin layer over the repository. It adds capability lookup
 * by id with a bounds check and narrows the action stream to one requested action. Mutations and
 * the dictionary request pass straight through.
 */
package drug.vokrug.account.domain

import drug.vokrug.account.IAccountUseCases
import drug.vokrug.annotations.UserScope
import io.reactivex.Flowable

@UserScope
class AccountUseCases(
    private val repository: IAccountRepository
) : IAccountUseCases {
    override val isModerator: Boolean
        get() = hasCapability(Capability.CAN_MODERATE)

    override fun hasCapability(capability: Capability): Boolean {
        val capabilities = repository.getCapabilities()
        // An id at or past the end of the array yields false instead of throwing.
        return if (capabilities.size <= capability.id) {
            false
        } else {
            capabilities[capability.id.toInt()]
        }
    }

    /**
     * Emits the flag on every array update, repeats included; arrays too short for the id are
     * dropped rather than mapped to false.
     */
    override fun hasCapabilityFlow(capability: Capability): Flowable<Boolean> {
        return repository.getCapabilitiesFlow()
            .filter { it.size > capability.id }
            .map { it[capability.id.toInt()] }
    }

    override fun setupCapabilitiesValues(capabilitiesValues: Array<Boolean>) {
        repository.setupCapabilitiesValues(capabilitiesValues)
    }

    override fun addAccountAction(accountAction: AccountAction) {
        repository.addAccountAction(accountAction)
    }

    override fun getAccountActionFlow(accountAction: AccountAction): Flowable<AccountAction> {
        return repository.getAccountActions()
            .filter { it.id == accountAction.id }
    }

    override fun getProfileDictionaryFlow(): Flowable<List<ProfileField>> {
        return repository.getProfileDictionary()
    }
}
