/*
 * Contract for opening the questionnaire screen, either at one field or as the onboarding wizard.
 */
package drug.vokrug.profile

import android.content.Context

import drug.vokrug.account.domain.Field

interface IQuestionnaireNavigator {
    fun launchQuestionnaire(context: Context, firstQuestion: Field, statSource: String? = null)
    fun launchQuestionnaireWizard(context: Context)
}
