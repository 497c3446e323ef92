/*
 * Keeps per-user account state in memory: a capability flag array and the latest account action,
 * each held in a BehaviorProcessor so that new subscribers get the current value, plus a cached
 * profile dictionary. Capability updates are merged into the current array, whose length is the
 * highest Capability id plus one. The dictionary is fetched from the server once and then reused.
 */
package drug.vokrug.account.data

import drug.vokrug.account.domain.AccountAction
import drug.vokrug.account.domain.Capability
import drug.vokrug.account.domain.IAccountRepository
import drug.vokrug.account.domain.ProfileField
import drug.vokrug.annotations.UserScope
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.Flowable

@UserScope
class AccountRepository(
    private val serverDataSource: AccountServerDataSource
) : IAccountRepository {

    private val capabilitiesProcessor: BehaviorProcessor<Array<Boolean>>
    private val accountActionsProcessor = BehaviorProcessor.createDefault<AccountAction>(AccountAction.NONE)

    /**
     * The highest id is 22, so the array has 23 slots and every Capability can be indexed by its
     * id, even though ids 5–14, 18 and 19 are unused.
     */
    private val capabilitiesCount: Int = Capability.values().map { it.id }.maxOrNull()?.let { it.toInt() + 1 } ?:  Capability.values().size

    private var profileDictionary: List<ProfileField>? = null

    init {
        capabilitiesProcessor = BehaviorProcessor.create()
    }

    override fun addAccountAction(accountAction: AccountAction) {
        accountActionsProcessor.onNext(accountAction)
    }

    override fun getAccountActions(): Flowable<AccountAction> = accountActionsProcessor

    override fun getCapabilities(): Array<Boolean> {
        val value = capabilitiesProcessor.value
        // Until the first setup call, this returns a fresh all-false array without emitting it, so
        // the flow stays silent until then.
        return value ?: Array(capabilitiesCount) { false }
    }

    override fun getCapabilitiesFlow(): Flowable<Array<Boolean>> = capabilitiesProcessor

    override fun getProfileDictionary(): Flowable<List<ProfileField>> {
        profileDictionary?.let {
            return Flowable.just(it)
        }

        return serverDataSource.requestProfileDictionary()
            .doOnNext {
                profileDictionary = it
            }
    }

    /**
     * Input values are copied by position. Slots past the end of the input keep their old values,
     * and input entries beyond capabilitiesCount are dropped. For example, 3 input values change
     * only slots 0–2.
     */
    override fun setupCapabilitiesValues(capabilities: Array<Boolean>) {
        val oldValues = getCapabilities()
        val newValues = Array(oldValues.size) { i ->
            if (capabilities.size > i) {
                capabilities[i]
            } else {
                oldValues[i]
            }
        }
        capabilitiesProcessor.onNext(newValues)
    }
}
