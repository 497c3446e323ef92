package drug.vokrug.auth.domain

import drug.vokrug.L10n
import drug.vokrug.prefs.domain.IPrefsUseCases
import io.reactivex.Flowable

/**
 * The user's acceptance of the user agreement and privacy policy, kept in the preferences; the
 * links are the localized ones the personal-data text uses.
 */
class AgreementUseCasesImpl(private val prefs: IPrefsUseCases) : IAgreementUseCases {

    /**
     * False until setAgree(true) is stored, so a new install has not agreed.
     */
    override fun isAgree(): Boolean = prefs[AGREE_KEY, false]

    override fun setAgree(agree: Boolean) = prefs.put(AGREE_KEY, agree)

    override fun getAgreementFlow(): Flowable<Boolean> = prefs.getFlow(AGREE_KEY, false)

    override fun getUALink(): String = L10n.localize("personal_data_ua_link")

    override fun getPPLink(): String = L10n.localize("personal_data_pp_link")

    companion object {
        // Renaming this key makes every user accept the agreement again.
        private const val AGREE_KEY = "auth_agreement_accepted"
    }
}
