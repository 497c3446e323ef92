/*
 * Onboarding entry points, each started from a Context; only launchQuestionnaire lets statSource
 * be omitted, defaulting to null.
 */
package drug.vokrug.profile

import android.content.Context
import drug.vokrug.account.domain.Field

interface IOnboardingNavigator {
    fun launchQuestionnaire(context: Context, firstQuestion: Field, statSource: String? = null)
    fun launchQuestionnaireWizard(context: Context, statSource: String)
    fun launchSetupAvatar(context: Context)
}
